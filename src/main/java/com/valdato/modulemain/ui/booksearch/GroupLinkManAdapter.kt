/*
 * Binds each LinkManBean to a contact row, showing name and post text plus a one-character badge
 * whose background is picked from four drawables by the row's adapter position.
 */
package com.valdato.modulemain.ui.booksearch

import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.valdato.modulecommon.entity.LinkManBean
import com.valdato.modulemain.R
import app.util.emptyLineValue
import app.util.emptyValue

class GroupLinkManAdapter(layoutResId: Int, data: MutableList<LinkManBean>) : BaseQuickAdapter<LinkManBean, BaseViewHolder>(layoutResId, data) {

    override fun convert(helper: BaseViewHolder, item: LinkManBean) {
        helper.setText(R.id.tvLinkName, item.personName)
        helper.setText(R.id.tvLinkNamePostNo, String.emptyLineValue(item.post))

        val tvLinkNameFirst = helper.getView<TextView>(R.id.tvLinkNameFirst)
        // The badge shows the first character of personName; a null or empty name gives an empty
        // string, which then goes through emptyValue.
        tvLinkNameFirst.text = String.emptyValue(item.personName?.firstOrNull()?.toString() ?: "")

        // Cycle through four badge backgrounds by position
        val index = helper.adapterPosition % 4
        // Example: adapter position 6 gives 6 % 4 = 2, so the third drawable is used; positions 3,
        // 7 and 11 fall into the fourth case.
        when (index) {
            0 -> tvLinkNameFirst.setBackgroundResource(R.drawable.addressbook_one_point)
            1 -> tvLinkNameFirst.setBackgroundResource(R.drawable.addressbook_two_point)
            2 -> tvLinkNameFirst.setBackgroundResource(R.drawable.addressbook_three_point)
            3 -> {
                tvLinkNameFirst.setBackgroundResource(R.drawable.addressbook_four_point)
                // Only the fourth case also records the drawable on the item, so bg is written for
                // every fourth row and left as it was on the others.
                item.bg = R.drawable.addressbook_four_point
            }
        }
    }
}
