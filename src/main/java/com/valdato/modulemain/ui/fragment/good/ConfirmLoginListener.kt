/*
 * Handles the positive button of a ChooseDialog. Type "1" routes to the real-name screen and "2"
 * to the login screen; any other type only closes the dialog.
 */
package com.valdato.modulemain.ui.fragment.good

import com.alibaba.android.arouter.launcher.ARouter
import com.valdato.modulecommon.widget.ChooseDialog

 class ConfirmLoginListener internal constructor(private val type: String, private val dialog: ChooseDialog) : ChooseDialog.OnPositiveClickListener{
    override fun onClick(dialog: ChooseDialog?) {
        when (type) {
            "1" ->  ARouter.getInstance().build("/user/RealNameActivity").navigation()
            "2" ->  ARouter.getInstance().build("/user/LoginActivity").navigation()
        }
        this.dialog.dismiss() }

}
