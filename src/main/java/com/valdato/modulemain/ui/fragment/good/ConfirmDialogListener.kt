/*
 * Positive-button handler for ChooseDialog that routes by type, "1" to /user/RealNameActivity and
 * "2" to /user/LoginActivity, then dismisses its dialog; any other type only dismisses it.
 */
package com.valdato.modulemain.ui.fragment.good

import com.alibaba.android.arouter.launcher.ARouter
import com.valdato.modulecommon.widget.ChooseDialog

class ConfirmDialogListener constructor(private val type: String, private val chooseDialog: ChooseDialog) : ChooseDialog.PositiveListener {
    override fun onClick(dialog: ChooseDialog?) {
        when (type) {
            "1" -> ARouter.getInstance().build("/user/RealNameActivity").navigation()
            "2" -> ARouter.getInstance().build("/user/LoginActivity").navigation()
        }
        chooseDialog.dismiss()
    }
}
