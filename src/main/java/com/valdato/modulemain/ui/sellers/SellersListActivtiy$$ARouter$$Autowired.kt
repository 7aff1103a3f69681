/*
 * Fills the seller-list activity's fields: the "bean" and "sellers" intent extras become bean and
 * sellerId, and the "/user/userInfo" route supplies userService. inject must run before those
 * fields are read.
 */
package com.valdato.modulemain.ui.sellers

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter
import com.valdato.modulecommon.service.IUserService
import com.valdato.modulemain.entity.ImpressBean

class `SellersListActivtiy$$ARouter$$Autowired` : ISyringe {
    @JvmField
    var serializationService: SerializationService? = null

    override fun inject(target: Any?) {
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
        // The cast throws if target is any other type.
        val substitute = target as com.valdato.modulemain.ui.sellers.SellersListActivtiy
        substitute.bean = substitute.intent.getSerializableExtra("bean") as ImpressBean?
        substitute.userService = ARouter.getInstance().build("/user/userInfo").navigation() as IUserService?
        substitute.sellerId = substitute.intent.getStringExtra("sellers")
    }
}
