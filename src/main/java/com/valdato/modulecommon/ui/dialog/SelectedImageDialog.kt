/*
 * A bottom-anchored dialog offers three text options and reports each tap to one registered
 * listener as an integer code: 1 for tv_camara, 2 for tv_bendi and 3 for tv_cancel. onCreate
 * applies the style, onCreateView inflates the layout, onStart sizes and positions the window, and
 * onViewCreated wires the clicks. The click handlers do not dismiss the dialog themselves.
 * Dismissal is left to the listener or to a touch outside.
 */
package com.valdato.modulecommon.ui.dialog

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import com.gyf.immersionbar.ImmersionBar
import com.valdato.modulecommon.R

class SelectedImageDialog : DialogFragment() {

    /**
     * Set through setOnCallShareListener. While it is null, taps on the three options do nothing.
     */
    private var monCallShareListener: ShareListener? = null
    private var rootView: View? = null
    private var window: Window? = null


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(DialogFragment.STYLE_NORMAL, R.style.MyDialog)
    }


    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // A transparent window background means only the inflated layout's own drawing is visible
        // around the content.
        dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        rootView = inflater.inflate(R.layout.layout_pophead, null)
        // An alpha of 0x00 makes the rl_bg background fully see-through. The safe calls skip this
        // if the view or its background is missing.
        rootView?.findViewById<RelativeLayout>(R.id.rl_bg)?.background?.alpha = 0x00

        return rootView
    }

    override fun onStart() {
        super.onStart()
        // These window settings are made in onStart because the dialog's window exists by then. A
        // width of -1 equals MATCH_PARENT, so the sheet spans the screen width and wraps its
        // content height at the bottom.
        dialog?.setCanceledOnTouchOutside(true)
        window = dialog?.window
        window?.setGravity(Gravity.BOTTOM)
        window?.setWindowAnimations(R.style.BottomAnimation)
        window?.setLayout(-1, WindowManager.LayoutParams.WRAP_CONTENT)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Colours the navigation bar white while the dialog's view is alive.
        ImmersionBar.with(this)
                .navigationBarColor(R.color.white)
                .init()
        requireView().findViewById<TextView>(R.id.tv_camara).setOnClickListener {
            monCallShareListener?.callBackShareListener(1)
        }
        requireView().findViewById<TextView>(R.id.tv_bendi).setOnClickListener {
            monCallShareListener?.callBackShareListener(2)
        }
        requireView().findViewById<TextView>(R.id.tv_cancel).setOnClickListener {
            monCallShareListener?.callBackShareListener(3)
        }


    }

    override fun onDestroyView() {
        super.onDestroyView()

    }

    fun setOnCallShareListener(shareListener: ShareListener) {
        this.monCallShareListener = shareListener
    }


    fun interface ShareListener {
        fun callBackShareListener(type: Int)
    }


}
