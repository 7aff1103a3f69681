/*
 * RecyclerView adapter for a filter grid that mixes two row kinds: view type 0 is a checkable tab,
 * and any other type is a title row. The data list and getItemViewType come from
 * FilterChoiceGridAdapter, and initData swaps in a new list and redraws every row. Clicking a tab
 * sends the listener from setCallBack code 976 with a Data that holds the clicked bean and its
 * check view. Only after that does it call changeStatus for the row.
 */
package com.valdato.modulecommon.ui.dialog

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.valdato.modulecommon.R
import com.valdato.modulecommon.entity.Data
import com.valdato.modulecommon.entity.FilterGridItemBean
import app.common.BackDataListener
import kotlinx.android.synthetic.main.item_filterchoice_tab.view.*

class FilterChoiceAdapter : FilterChoiceGridAdapter() {


    // While this is null, a tab click still runs changeStatus but reports nothing.
    private var mCallBack: BackDataListener? = null
    override fun getItemCount(): Int {
        return mData.size
    }


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val holder: RecyclerView.ViewHolder
        if (viewType == 0) {
            val view = View.inflate(parent.context, R.layout.item_filterchoice_tab, null)
            holder = TabHolder(view)
        } else {
            val view = View.inflate(parent.context, R.layout.item_filterchoice_title, null)
            holder = TitleHolder(view)
        }
        return holder
    }


    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // This check must match the one in onCreateViewHolder, or the cast to TabHolder or
        // TitleHolder fails at runtime.
        if (getItemViewType(position) == 0) {
            (holder as TabHolder).bindData(position)
        } else {
            (holder as TitleHolder).bindData(position)
        }
    }

    fun setCallBack(callBack: BackDataListener?) {
        this.mCallBack = callBack
    }

    inner class TabHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        fun bindData(position: Int) {

            itemView.apply {
                val bean = mData[position]

                cb_item_tab?.text = bean.name
                cb_item_tab?.isChecked = bean.isChoice
                cb_item_tab.setOnClickListener(object : View.OnClickListener {
                    override fun onClick(it: View?) {
                        val data = Data()
                        // The bean is read from mData at click time rather than captured at bind
                        // time, so after initData the click uses the new list's item at that
                        // index.
                        data.no = mData[position]
                        data.view = cb_item_tab
                        mCallBack?.onBackData(976, data)
                        changeStatus(position)
                    }

                })
            }
        }
    }

    inner class TitleHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        fun bindData(position: Int) {
            val title_tv = itemView.findViewById<TextView>(R.id.tv_item_title)
            title_tv.text = mData[position].title
        }
    }

    override fun initData(mData: List<FilterGridItemBean>) {
        this.mData = mData
        notifyDataSetChanged()
    }
}
