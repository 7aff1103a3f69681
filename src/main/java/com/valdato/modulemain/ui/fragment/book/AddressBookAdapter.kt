/*
 * Binds a sectioned address book list. Header rows get a title. Item rows get an initial badge,
 * name and post, a click handler that opens the contact, and a badge background that cycles
 * through four drawables by position.
 */
package com.valdato.modulemain.ui.fragment.book

import android.widget.LinearLayout
import android.widget.TextView
import com.chad.library.adapter.base.BaseSectionQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.valdato.modulecommon.entity.LinkManBean
import com.valdato.modulemain.R
import com.valdato.modulemain.entity.TierBean
import app.util.emptyLineValue
import app.util.emptyValue

class AddressBookAdapter(layoutResId: Int, sectionHeadResId: Int, data: MutableList<TierBean>) :
    BaseSectionQuickAdapter<TierBean, BaseViewHolder>(sectionHeadResId, layoutResId, data) {
    override fun convert(holder: BaseViewHolder, item: TierBean) {
        // A null cast result skips all binding for the row.
        val bean = item.t as LinkManBean?
        bean?.let {
            holder.apply {
                getView<LinearLayout>(R.id.llItemOnClick).setOnClickListener(ContactClickListener(it))
                // For an empty name, the badge text is empty.
                setText(R.id.tvLinkNameFirst, String.emptyValue(it.personName?.firstOrNull()?.toString() ?: ""))
                setText(R.id.tvLinkName, it.personName)
                setText(R.id.tvLinkNamePostNo, String.emptyLineValue(it.post))
                val tvLinkNameFirst: TextView = getView<TextView>(R.id.tvLinkNameFirst)
                // Colors cycle every four rows counted from position 2: position 2 gives 0 and the
                // first drawable, 5 gives 3 and the fourth, and 6 wraps back to the first.
                // Positions 0 and 1 give -2 and -1, match no branch, and keep whatever background
                // the view already had.
                when {
                    adapterPosition.minus(2).rem(4) == 0 -> tvLinkNameFirst.setBackgroundResource(R.drawable.addressbook_one_point)
                    adapterPosition.minus(2).rem(4) == 1 -> tvLinkNameFirst.setBackgroundResource(R.drawable.addressbook_two_point)
                    adapterPosition.minus(2).rem(4) == 2 -> tvLinkNameFirst.setBackgroundResource(R.drawable.addressbook_three_point)
                    adapterPosition.minus(2).rem(4) == 3 -> tvLinkNameFirst.setBackgroundResource(R.drawable.addressbook_four_point)
                }
            }
        }
    }
    override fun convertHeader(holder: BaseViewHolder, item: TierBean) {
        holder.setText(R.id.tvLinkTitle, "${item.t}")
    }
}
