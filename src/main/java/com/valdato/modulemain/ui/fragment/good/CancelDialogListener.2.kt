package com.valdato.modulemain.ui.fragment.good

import com.valdato.modulecommon.widget.ChooseDialog

class  CancelDialogListener internal constructor(private val dialog: ChooseDialog) : ChooseDialog.OnNegativeClickListener {
    override fun onClick(dialog: ChooseDialog?) {
        // Uses the dialog given at construction and ignores the argument.
        this.dialog.dismiss()
    }

}
