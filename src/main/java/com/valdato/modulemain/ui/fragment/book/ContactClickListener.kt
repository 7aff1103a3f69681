/*
 * Opens the contact details screen for the contact it was built with, passing that LinkManBean as
 * a serializable extra under "LinkManBean".
 */
package com.valdato.modulemain.ui.fragment.book

import android.view.View
import com.alibaba.android.arouter.launcher.ARouter
import com.valdato.modulecommon.entity.LinkManBean

class ContactClickListener(private val bean: LinkManBean) : View.OnClickListener {
    override fun onClick(v: View?) {
        ARouter.getInstance().build("/book/ContactDetailsActivity").withSerializable("LinkManBean", bean).navigation()
    }
}
