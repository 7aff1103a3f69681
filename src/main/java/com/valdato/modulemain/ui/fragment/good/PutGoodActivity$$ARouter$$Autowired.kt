/*
 * Fills PutGoodActivity's putEditBean from the launching intent's "bean" serializable extra
 * whenever inject receives that activity.
 */
package com.valdato.modulemain.ui.fragment.good

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter
import com.valdato.modulemain.entity.PutEditBean

class `PutGoodActivity$$ARouter$$Autowired` : ISyringe {
    var serializationService: SerializationService? = null
    override fun inject(target: Any?) {
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
        val substitute = target as PutGoodActivity
        // A missing extra gives null, which the nullable cast keeps; an extra of any other type
        // throws ClassCastException.
        substitute.putEditBean = substitute.getIntent().getSerializableExtra("bean") as PutEditBean?
    }
}
