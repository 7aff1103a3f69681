/*
 * Renders sections of assistant cards, each with a title and a nested RecyclerView, and the row
 * type picks both the layout and the child adapter. PERMANENT and EVEN_MORE rows get a fresh
 * AideContentAdapter, while HAVE_BEEN_ADDED rows share one draggable AideMoreContentAdapter. Taps
 * in the nested lists go to the single registered listener with a type code and the tapped Aide.
 */
package com.valdato.modulemain.ui.assistants

import android.annotation.SuppressLint
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.valdato.modulemain.R
import com.valdato.modulemain.entity.Aide
import com.valdato.modulemain.entity.AideItem

class AideAdapter(data: MutableList<AideItem>) : BaseMultiItemQuickAdapter<AideItem, BaseViewHolder>(data) {
    init {
        addItemType(AideItem.PERMANENT, R.layout.intelligent_assistants_header_item)
        addItemType(AideItem.HAVE_BEEN_ADDED, R.layout.intelligent_assistants_drag_item)
        addItemType(AideItem.EVEN_MORE, R.layout.intelligent_assistants_header_item)
    }

    /**
     * Stays null until setOnItemAddOrDeleteClickListener is called, and taps are dropped while it
     * is null.
     */
    private var mOnItemAddOrDeleteClickListener: OnAddOrDeleteClickListener? = null
    private var mAideList: MutableList<Aide> = ArrayList()
    /**
     * A single instance serves every HAVE_BEEN_ADDED row and is created on first bind;
     * setNewInstance replaces its starting empty list on each bind.
     */
    private val moreContentAdapter: AideMoreContentAdapter by lazy {
        AideMoreContentAdapter(R.layout.intelligent_assistants_content_item, mAideList)
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun convert(helper: BaseViewHolder, item: AideItem) {
        helper.setText(R.id.tvAideTitle, item.header)
        // A new manager is made for each bind, since a LayoutManager can be attached to only one
        // RecyclerView at a time.
        var layoutManager = LinearLayoutManager(context)

        when (helper.itemViewType) {
            AideItem.PERMANENT -> {
                val rvAideList = helper.getView<RecyclerView>(R.id.rvAideList)
                rvAideList.layoutManager = layoutManager
                val contentAdapter = AideContentAdapter(R.layout.intelligent_assistants_content_item, item.aideList)
                rvAideList.adapter = contentAdapter
            }
            AideItem.HAVE_BEEN_ADDED -> {
                val rvDragAideList = helper.getView<RecyclerView>(R.id.rvDragAideList)
                rvDragAideList.layoutManager = layoutManager

                // Each bind reattaches the shared adapter, swaps in this row's list and replaces
                // its click listener, so it holds the data of the last row bound.
                moreContentAdapter.draggableModule.isDragEnabled = true
                rvDragAideList.adapter = moreContentAdapter
                moreContentAdapter.setNewInstance(item.aideList)

                moreContentAdapter.setOnItemClickListener { adapter, view, position ->
                    val aide = adapter.getItem(position) as Aide
                    mOnItemAddOrDeleteClickListener?.addOrDeleteBack(1, position, aide)
                }
            }
            AideItem.EVEN_MORE -> {
                val rvAideList = helper.getView<RecyclerView>(R.id.rvAideList)
                rvAideList.layoutManager = layoutManager
                val contentAdapter = AideContentAdapter(R.layout.intelligent_assistants_content_item, item.aideList)
                rvAideList.adapter = contentAdapter
                // Type 2 marks a tap in the EVEN_MORE list; PERMANENT rows register no listener,
                // so their taps report nothing.
                contentAdapter.setOnItemClickListener { adapter, view, position ->
                    val aide = adapter.getItem(position) as Aide
                    mOnItemAddOrDeleteClickListener?.addOrDeleteBack(2, position, aide)
                }
            }
        }

    }


    interface OnAddOrDeleteClickListener {
        /**
         *
         * @param type Int 1:删除  2:添加
         * @param position Int
         */
        fun addOrDeleteBack(type: Int, position: Int, aide: Aide)
    }

    fun setOnItemAddOrDeleteClickListener(listener: OnAddOrDeleteClickListener?) {
        mOnItemAddOrDeleteClickListener = listener
    }


}
