/*
 * Shows a bottom-anchored sheet with a four-column grid of share channels and a cancel button.
 * onStart places and sizes the dialog window, and onViewCreated wires the grid to a ShareAdapter
 * over the fixed channel list. A tap checks through UMShareAPI that the matching app is installed.
 * Only then does the dialog close and report the channel id to the listener set through
 * setOnCallShareListener, which may be null.
 */
package com.valdato.modulemain.ui.share

import android.content.res.Configuration
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.TextView
import android.widget.Toast
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.gyf.immersionbar.ImmersionBar
import com.umeng.socialize.UMShareAPI
import com.umeng.socialize.bean.SHARE_MEDIA
import com.valdato.modulemain.R
import app.util.AppUtils

class ShareDialog : DialogFragment() {
    /**
     * In the click handler, ids 0 and 1 are gated on the WeChat install check and ids 2 and 3 on
     * the QQ install check.
     */
    private var channels = arrayListOf(ShareChannel(0, "朋友圈", R.mipmap.wechatimage)
        , ShareChannel(1, "微信", R.mipmap.wechat)
        ,ShareChannel(2, "QQ", R.mipmap.qqimage)
        , ShareChannel(3, "空间", R.mipmap.qqzone))
    private var adapter: ShareAdapter? = null
    /**
     * 窗体宽高
     */
    var mWidthAndHeight: Array<Int?>? = null
    /**
     * Set in onStart; until then it is null and the calls in onConfigurationChanged do nothing.
     */
    private var window: Window? = null
    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        mWidthAndHeight = AppUtils.getWidthAndHeight(window)
        // Reapplies full width and content height after a configuration change, matching the
        // layout set in onStart.
        window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
    }


    private var listener: ShareListener? = null

    fun setOnCallShareListener(listener: ShareListener?) {
        this.listener = listener
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, R.style.MyDialog)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.WHITE))
        // Inflated without a parent, so the window layout set in onStart decides the dialog's
        // size.
        return inflater.inflate(R.layout.layout_share_dialog, null)
    }

    override fun onStart() {
        super.onStart()
        dialog?.setCanceledOnTouchOutside(true)
        window = dialog?.window
        mWidthAndHeight = AppUtils.getWidthAndHeight(window)
        window?.setGravity(Gravity.BOTTOM)
        window?.setWindowAnimations(R.style.BottomAnimation)
        // Full screen width with height wrapped to the content, anchored at the bottom and using
        // the BottomAnimation style.
        window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        /*导航栏颜色*/
        ImmersionBar.with(this).navigationBarColor(R.color.white).init()

        requireView().findViewById<TextView>(R.id.tv_cancel).setOnClickListener {
            dismiss()
        }
        /*分享渠道*/
        requireView().findViewById<RecyclerView>(R.id.recyRemind).layoutManager = GridLayoutManager(activity, 4)
        adapter = ShareAdapter(R.layout.layout_share_dialog_item, channels)
        requireView().findViewById<RecyclerView>(R.id.recyRemind).adapter = adapter
        adapter?.setOnItemClickListener(object : OnItemClickListener {
            override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
                // Reads the item from the adapter passed to the callback, which is the
                // ShareAdapter built above.
                val channel = adapter.getItem(position) as ShareChannel
                when (channel.channelId) {
                    // Both WeChat entries use the WEIXIN_CIRCLE install check.
                    0,1 -> {
                        if (!isInstalled(SHARE_MEDIA.WEIXIN_CIRCLE)) {
                            Toast.makeText(activity, "请先安装微信", Toast.LENGTH_SHORT).show()
                            // Returning leaves the dialog open and skips the callback.
                            return
                        }
                    }
                    2,3 -> {
                        if (!isInstalled(SHARE_MEDIA.QQ)) {
                            Toast.makeText(activity, "请先安装QQ", Toast.LENGTH_SHORT).show()
                            return
                        }
                    }
                }
                // Dismisses before calling back, so the listener runs while the dialog is already
                // closing. An id outside 0 to 3 would skip both install checks.
                dismiss()
                listener?.callBackShareListener(channel.channelId)

            }

        })
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    interface ShareListener {
        fun callBackShareListener(channelId: Int)
    }

    fun isInstalled(media: SHARE_MEDIA): Boolean {
        // Asks the share SDK whether the app for the given platform is present, using the hosting
        // activity as context.
        return UMShareAPI.get(activity).isInstall(activity, media)
    }

}
