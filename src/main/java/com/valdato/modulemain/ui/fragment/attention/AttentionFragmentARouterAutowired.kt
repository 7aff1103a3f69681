/*
 * Fills AttentionFragment's ARouter fields. inject casts its argument to AttentionFragment, which
 * throws for any other type. It then assigns the object navigated from /user/userInfo to
 * userService as a nullable IUserService, after fetching SerializationService on each call.
 */
package com.valdato.modulemain.ui.fragment.attention

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter
import com.valdato.modulecommon.service.IUserService

/**
 * Injects the @Autowired fields of AttentionFragment.
 */
class `AttentionFragment$$ARouter$$Autowired` : ISyringe {
    @JvmField
    var serializationService: SerializationService? = null

    override fun inject(`object`: Any) {
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
        val substitute = `object` as AttentionFragment

        substitute.userService = ARouter.getInstance().build("/user/userInfo").navigation() as IUserService?
    }
}
