package widget.popup

import android.app.Activity
import android.graphics.drawable.ColorDrawable
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.EditText
import android.widget.PopupWindow
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.common.BackDataListener
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.valdato.modulecommon.R
import com.valdato.modulecommon.entity.SortBean
import com.valdato.modulecommon.ui.dialog.CountryAdapter

/**
 * Country list at the bottom of the screen, with a search box. Picking a row sends
 * onBackData(39315, country name) and closes the popup; each change of the search text sends
 * onBackData(39316, text), and the listener answers with setFilterDatas. The screen behind is
 * dimmed with backgroundAlpha and lit again when the popup closes.
 */
class CountryPopup(private val activity: Activity, list: MutableList<SortBean>, height: Int) : PopupWindow(activity) {

    var callback: BackDataListener? = null

    private val adapter = CountryAdapter(R.layout.item_country, ArrayList(list))

    init {
        val view = LayoutInflater.from(activity).inflate(R.layout.popup_country, null)
        contentView = view
        width = ViewGroup.LayoutParams.MATCH_PARENT
        this.height = height
        isFocusable = true
        isOutsideTouchable = true
        setBackgroundDrawable(ColorDrawable(ContextCompat.getColor(activity, R.color.white)))
        softInputMode = WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE

        val recyclerView = view.findViewById<RecyclerView>(R.id.rv_country)
        recyclerView.layoutManager = LinearLayoutManager(activity)
        recyclerView.adapter = adapter
        adapter.setOnItemClickListener(object : OnItemClickListener {
            override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
                val name = (adapter.getItem(position) as SortBean).name
                if (!name.isNullOrEmpty()) {
                    callback?.onBackData(39315, name)
                    dismiss()
                }
            }
        })
        view.findViewById<EditText>(R.id.et_country_search).addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) {
                callback?.onBackData(39316, s?.toString() ?: "")
            }
        })
        setOnDismissListener { backgroundAlpha(1f) }
    }

    /** Shows these countries instead of the current ones. */
    fun setFilterDatas(list: List<SortBean>) {
        adapter.setList(list)
    }

    /** Sets the alpha of the activity's window: below 1 dims the screen behind the popup. */
    fun backgroundAlpha(alpha: Float) {
        val window = activity.window
        val lp = window.attributes
        lp.alpha = alpha
        window.attributes = lp
    }
}
