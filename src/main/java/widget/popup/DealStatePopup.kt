package widget.popup

import android.app.Activity
import android.graphics.drawable.ColorDrawable
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.common.BackDataListener
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemChildClickListener
import com.valdato.modulecommon.R
import com.valdato.modulecommon.entity.DealStateBean
import com.valdato.modulecommon.ui.dialog.DealStateGoodAdapter

/**
 * Deal confirmation: the goods waiting for an answer, each with "未成交" (onBackData(39313, goods
 * id)) and "成交" (onBackData(39314, goods id)). The popup shows the list it was given; the caller
 * refills that list and calls show again, and removes answered goods with setRefreshRemoveItem.
 * The screen behind is dimmed with backgroundAlpha and lit again when the popup closes.
 */
class DealStatePopup(activity: Activity?, list: MutableList<DealStateBean>) :
    PopupWindow(requireNotNull(activity) { "DealStatePopup needs an activity" }) {

    private val activity: Activity = activity!!
    private val adapter = DealStateGoodAdapter(R.layout.item_deal_state, list)
    private var callback: BackDataListener? = null

    /** true while goods are waiting for an answer. */
    val count: Boolean
        get() = adapter.data.isNotEmpty()

    init {
        val view = LayoutInflater.from(activity).inflate(R.layout.popup_deal_state, null)
        contentView = view
        width = (this.activity.resources.displayMetrics.widthPixels * 0.9f).toInt()
        height = ViewGroup.LayoutParams.WRAP_CONTENT
        isFocusable = true
        isOutsideTouchable = true
        setBackgroundDrawable(ColorDrawable(ContextCompat.getColor(this.activity, android.R.color.transparent)))

        val recyclerView = view.findViewById<RecyclerView>(R.id.rv_deal_state)
        recyclerView.layoutManager = LinearLayoutManager(activity)
        recyclerView.adapter = adapter
        adapter.addChildClickViewIds(R.id.tv_deal_no, R.id.tv_deal_yes)
        adapter.setOnItemChildClickListener(object : OnItemChildClickListener {
            override fun onItemChildClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
                val goodsId = (adapter.getItem(position) as DealStateBean).goodsId() ?: return
                when (view.id) {
                    R.id.tv_deal_no -> callback?.onBackData(39313, goodsId)
                    R.id.tv_deal_yes -> callback?.onBackData(39314, goodsId)
                }
            }
        })
        setOnDismissListener { backgroundAlpha(1f) }
    }

    fun setCallback(callback: BackDataListener?) {
        this.callback = callback
    }

    /** Shows the current list in the middle of the screen (refreshes it when already showing). */
    fun show(anchor: View) {
        adapter.notifyDataSetChanged()
        if (!isShowing) {
            showAtLocation(anchor, Gravity.CENTER, 0, 0)
        }
    }

    /** Removes the goods with this id from the list. */
    fun setRefreshRemoveItem(goodsId: String) {
        val index = adapter.data.indexOfFirst { it.goodsId() == goodsId }
        if (index >= 0) {
            adapter.removeAt(index)
        }
    }

    /** Sets the alpha of the activity's window: below 1 dims the screen behind the popup. */
    fun backgroundAlpha(alpha: Float) {
        val window = activity.window
        val lp = window.attributes
        lp.alpha = alpha
        window.attributes = lp
    }
}
