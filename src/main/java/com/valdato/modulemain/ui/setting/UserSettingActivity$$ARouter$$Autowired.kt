/*
 * When ARouter injects UserSettingActivity, sets its user service from the "/user/userInfo" path
 * and its user from the intent.
 */
package com.valdato.modulemain.ui.setting

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter
import com.valdato.modulecommon.service.IUserService
import com.valdato.moduledatabase.User

class `UserSettingActivity$$ARouter$$Autowired` : ISyringe {
    var serializationService: SerializationService? = null
    override fun inject(target: Any?) {
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
        val substitute = target as UserSettingActivity
        // Resolved before the user is read, and both fields are replaced on every inject.
        substitute.userService = ARouter.getInstance().build("/user/userInfo").navigation() as IUserService?
        // The Mine tab's user, put as a Serializable (null before the first user event).
        substitute.user = substitute.intent.getSerializableExtra("userbean") as User?
    }
}
