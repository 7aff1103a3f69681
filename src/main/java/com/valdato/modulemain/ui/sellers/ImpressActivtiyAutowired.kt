/*
 * Injects ImpressActivtiy's routed fields: it casts the target, resolves the user service from the
 * "/user/userInfo" route and copies the "sellers" intent extra into sellersId.
 */
package com.valdato.modulemain.ui.sellers

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter
import com.valdato.modulecommon.service.IUserService

class `ImpressActivtiy$$ARouter$$Autowired` : ISyringe {
    @JvmField
    var serializationService: SerializationService? = null
    override fun inject(`object`: Any?) {
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
        // Throws a ClassCastException if the object is not an ImpressActivtiy.
        val target = `object` as ImpressActivtiy
        target.userService = ARouter.getInstance().build("/user/userInfo").navigation() as IUserService?
        target.sellersId = target.intent.getStringExtra("sellers")
    }
}
