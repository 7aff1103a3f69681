package com.valdato.modulecommon.ui.dialog

import androidx.recyclerview.widget.RecyclerView
import com.valdato.modulecommon.entity.FilterGridItemBean

/**
 * Base of a filter grid: rows are either choosable tabs (type 0) or title rows (any other type)
 * that open a group of tabs. A group is every tab after a title row up to the next title row.
 * The title row's isMultiChoice says whether its tabs allow several choices; otherwise one tab of
 * the group is chosen at a time. A tab marked isAllChoice ("all") excludes the other tabs of its
 * group.
 */
abstract class FilterChoiceGridAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    var mData: List<FilterGridItemBean> = ArrayList()

    override fun getItemViewType(position: Int): Int = mData[position].type

    /**
     * Applies a tap on the tab at [position] to the choice state of its group and rebinds the rows.
     * Single choice: the tapped tab becomes the only chosen one. Multi choice: the tapped tab is
     * toggled; choosing the "all" tab clears the others, choosing another tab clears the "all" tab.
     */
    fun changeStatus(position: Int) {
        if (position < 0 || position >= mData.size) return
        val bean = mData[position]
        if (bean.type != TYPE_TAB) return

        var start = position
        while (start > 0 && mData[start - 1].type == TYPE_TAB) start--
        var end = position
        while (end < mData.size - 1 && mData[end + 1].type == TYPE_TAB) end++
        val title = if (start > 0) mData[start - 1] else null
        val multi = title?.isMultiChoice == true || bean.isMultiChoice

        if (multi) {
            bean.isChoice = !bean.isChoice
            if (bean.isChoice) {
                for (i in start..end) {
                    if (i == position) continue
                    val other = mData[i]
                    if (bean.isAllChoice || other.isAllChoice) other.isChoice = false
                }
            }
        } else {
            for (i in start..end) {
                mData[i].isChoice = i == position
            }
        }
        notifyDataSetChanged()
    }

    abstract fun initData(mData: List<FilterGridItemBean>)
}

/** Row type of a choosable tab; every other type is a title row. */
private const val TYPE_TAB = 0
