/*
 * Injects the router's company_state extra into CompanyActivity by copying that string from the
 * launching intent.
 */
package com.valdato.moduleuser.approve

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

class `CompanyActivity$$ARouter$$Autowired` : ISyringe {
    @JvmField
    var serializationService: SerializationService? = null

    override fun inject(target: Any) {

        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)

        // The cast throws when the target is not a CompanyActivity.
        target as CompanyActivity

        target.companyState = target.intent.getStringExtra("company_state")

    }
}
