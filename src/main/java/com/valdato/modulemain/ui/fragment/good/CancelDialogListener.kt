/*
 * Negative-button handler for ChooseDialog that dismisses the dialog it was built with and ignores
 * the dialog passed to onClick.
 */
package com.valdato.modulemain.ui.fragment.good

import com.valdato.modulecommon.widget.ChooseDialog

class CancelDialogListener constructor(private val chooseDialog: ChooseDialog) : ChooseDialog.NegativeListener {
    override fun onClick(dialog: ChooseDialog?) {
        chooseDialog.dismiss()
    }

}
