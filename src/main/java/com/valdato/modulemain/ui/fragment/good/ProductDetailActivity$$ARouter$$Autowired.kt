/*
 * Overwrites the target activity's three fields on every inject, each with whatever the intent or
 * ARouter returns, null included.
 */
package com.valdato.modulemain.ui.fragment.good

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter
import com.valdato.modulecommon.entity.GoodListBean
import com.valdato.modulecommon.service.IUserService

/**
 * Fills goodBean ("bean"), localStatus ("type") and userService ("/user/userInfo") when ARouter
 * injects this activity.
 */
class `ProductDetailActivity$$ARouter$$Autowired` : ISyringe {
    var serializationService: SerializationService? = null
    override fun inject(target: Any?) {
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
        // Any target that is not a ProductDetailActivity fails here with a ClassCastException.
        val substitute = target as ProductDetailActivity
        // A missing "bean" extra gives null, and an extra of another type fails the cast.
        substitute.goodBean = substitute.getIntent().getSerializableExtra("bean") as GoodListBean?
        substitute.localStatus = substitute.getIntent().getStringExtra("type")
        // Looks the service up by route path; the nullable cast accepts a null result.
        substitute.userService = ARouter.getInstance().build("/user/userInfo").navigation() as IUserService?
    }
}
