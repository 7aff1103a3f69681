package com.valdato.modulemain.ui.fragment.book

import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.valdato.modulecommon.entity.Data
import com.valdato.modulecommon.utils.DateUtils
import com.valdato.modulemain.R
import com.valdato.modulemain.entity.CallBean
import app.common.BackDataListener
import app.common.ImageLoader
import app.session.AppConfig
import app.util.StringUtils

/**
 * 联系记录: one row per contact record, for "联系我的" (AppConfig.CALLME, the buyer who called is
 * shown and the seller's remark) or "我联系的" (AppConfig.MECALL, the seller called is shown and
 * the buyer's remark). The remark part posts its actions to the screen: 4659 save, 4660 expand or
 * collapse, 4661 start or stop editing, 4662 cancel editing; each Data carries the row's id and
 * the state the row had when clicked.
 */
class CallMeAdapter(layoutResId: Int, data: MutableList<CallBean>) :
    BaseQuickAdapter<CallBean, BaseViewHolder>(layoutResId, data) {

    private var from = AppConfig.CALLME
    private var callBack: BackDataListener? = null

    fun setFrom(from: Int) {
        this.from = from
    }

    fun setCallBack(callBack: BackDataListener) {
        this.callBack = callBack
    }

    // The counter watcher is added once per row view, not on every bind.
    override fun onItemViewHolderCreated(viewHolder: BaseViewHolder, viewType: Int) {
        viewHolder.getView<EditText>(R.id.et_record).addTextChangedListener(TextLengthWatcher(viewHolder.getView(R.id.tv_count)))
    }

    override fun convert(holder: BaseViewHolder, item: CallBean) {
        val goods = item.connect_goods
        // 联系我的 shows the buyer who called; 我联系的 shows the goods' seller.
        val name: String?
        val image: String?
        val remark: String?
        if (from == AppConfig.MECALL) {
            name = goods?.business?.username
            image = goods?.business?.image_path
            remark = item.user_contact_record
        } else {
            name = item.user_contact?.username
            image = item.user_contact?.image_path
            remark = item.connect_goods_business_record
        }
        val header = holder.getView<ImageView>(R.id.iv_img)
        if (!StringUtils.isEmpty(image)) {
            ImageLoader.loadImageCircle(header, "http://cdn.shop.example/media/$image")
        } else {
            ImageLoader.loadCircleImageSource(header, R.mipmap.icon_header_default, 4)
        }
        holder.setText(R.id.tv_name, name)
        // add_time is in seconds.
        holder.setText(R.id.tv_time, DateUtils.format((item.add_time * 1000).toLong()))

        if (goods != null) {
            ImageLoader.loadImageSmall(holder.getView(R.id.img_country), "http://cdn.shop.example/media/gq/" + goods.country + ".gif")
            holder.setText(R.id.tv_country, goods.country)
            holder.setText(R.id.tv_no, goods.factory_code)
            holder.setText(R.id.tv_weight, goods.weight + "吨")
            holder.setText(R.id.tv_level, goods.level + "级")
            holder.setText(R.id.tv_title, goods.title)
            holder.setText(R.id.tv_type, when (goods.is_futures) {
                "1" -> "期货"
                "2" -> "现货"
                "3" -> "其他"
                else -> "--"
            })
        } else {
            holder.setImageDrawable(R.id.img_country, null)
            holder.setText(R.id.tv_country, "")
            holder.setText(R.id.tv_no, "")
            holder.setText(R.id.tv_weight, "")
            holder.setText(R.id.tv_level, "")
            holder.setText(R.id.tv_title, "")
            holder.setText(R.id.tv_type, "")
        }

        // 备注: collapsed, shown, or being edited.
        holder.setText(R.id.tv_open, if (item.isOpenisCheck) "收起" else "展开")
        holder.setGone(R.id.llyt_record_show, !item.isOpenisCheck || item.isEditorisCheck)
        holder.setGone(R.id.llyt_record_edit, !item.isOpenisCheck || !item.isEditorisCheck)
        holder.setText(R.id.tv_record, if (StringUtils.isEmpty(remark)) "暂无备注" else remark)
        val editor = holder.getView<EditText>(R.id.et_record)
        if (item.isEditorisCheck) {
            editor.setText(remark ?: "")
        }
        holder.getView<View>(R.id.llyt_record).setOnClickListener {
            callBack?.onBackData(4660, Data().apply { id = item.id; openisCheck = item.isOpenisCheck })
        }
        holder.getView<TextView>(R.id.tv_editor).setOnClickListener {
            callBack?.onBackData(4661, Data().apply { id = item.id; editorisCheck = item.isEditorisCheck })
        }
        holder.getView<TextView>(R.id.tv_cancel).setOnClickListener {
            callBack?.onBackData(4662, Data().apply { id = item.id })
        }
        holder.getView<TextView>(R.id.tv_save).setOnClickListener {
            callBack?.onBackData(4659, Data().apply {
                id = item.id
                str = editor.text.toString().trim()
                goods_id = item.connect_goods_id
                connect_id = item.id
            })
        }
    }
}
