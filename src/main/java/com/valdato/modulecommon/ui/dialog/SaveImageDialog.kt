/*
 * Bottom-sheet dialog with one action and a cancel button. onCreate applies the MyDialog style.
 * onCreateView inflates the layout with rl_bg's background fully transparent. onStart pins the
 * window to the bottom with the BottomAnimation window animation, and onViewCreated wires the
 * buttons. The tv_camara button dismisses the dialog, then reports share type 1 to the callback
 * set through setOnCallShareListener; cancel only dismisses.
 */
package com.valdato.modulecommon.ui.dialog

import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import androidx.fragment.app.DialogFragment
import com.gyf.immersionbar.ImmersionBar
import com.valdato.modulecommon.R
import kotlinx.android.synthetic.main.layout_save_image_dialog.*
import kotlinx.android.synthetic.main.layout_save_image_dialog.view.*

/**
 * 保存图片dialog
 */
class SaveImageDialog : DialogFragment() {
    private var window: Window? = null
    private var rootView: View? = null
    private var shareCallback: ShareCallback? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, R.style.MyDialog)
    }

    override fun onStart() {
        super.onStart()
        dialog?.setCanceledOnTouchOutside(true)
        window = dialog?.window
        window?.setGravity(Gravity.BOTTOM)
        window?.setWindowAnimations(R.style.BottomAnimation)
        // -1 and -2 are MATCH_PARENT and WRAP_CONTENT, so the dialog spans the full width and
        // wraps its content height.
        window?.setLayout(-1, -2)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        ImmersionBar.with(this).navigationBarColor(R.color.white).init()
        tv_camara.setOnClickListener {
            dismiss()
            shareCallback?.callBackShareListener(1)
        }
        tv_cancel.setOnClickListener {
            dismiss()
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        dialog?.window?.setBackgroundDrawable(ColorDrawable(0x000000))
        rootView = inflater.inflate(R.layout.layout_save_image_dialog, null)
        // mutate() gives this view its own drawable state, so setting alpha to 0 does not fade
        // other views that share the same background resource.
        rootView?.rl_bg?.background?.mutate()?.alpha = 0
        return rootView
    }

    fun setOnCallShareListener(callBack: ShareCallback) {
        this.shareCallback = callBack
    }

    interface ShareCallback {
        fun callBackShareListener(shareType: Int)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
