/*
 * Closes the ChooseDialog it was built with when its negative button fires, ignoring the dialog
 * argument passed to onClick.
 */
package com.valdato.modulemain.ui.setting

import com.valdato.modulecommon.widget.ChooseDialog

/**
 * 取消对话框点击事件
 */
internal class CancelDialogListener(private val chooseDialog: ChooseDialog) : ChooseDialog.NegativeListener {
    override fun onClick(dialog: ChooseDialog) {
        chooseDialog.dismiss()
    }
}
