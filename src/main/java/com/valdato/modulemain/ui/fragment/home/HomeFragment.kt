package com.valdato.modulemain.ui.fragment.home

import android.Manifest
import android.annotation.SuppressLint
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import com.tbruyelle.rxpermissions2.RxPermissions
import com.valdato.modulecommon.base.BaseFragment
import com.valdato.modulecommon.entity.EventLoopMessage
import com.valdato.modulemain.R
import app.event.Event

/**
 * The home tab: the banner on top of the list of all goods, page by page. A row's call arrives
 * here as the seller's number (event 39320) and opens the dialer while the tab is what the user sees.
 */
class HomeFragment : BaseFragment() {
    private var bannerView: HomeBannerView? = null
    private var goodsList: CategroyFragment? = null

    override fun getContentLayoutId(): Int = R.layout.home_fragment

    override fun initView(contentView: View, savedInstanceState: Bundle?) {
        val content = contentView.findViewById<LinearLayout>(R.id.llyt_home)
        bannerView = HomeBannerView(requireContext()).also {
            it.initView()
            content.addView(it, LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT))
        }
        goodsList = CategroyFragment(requireContext()).also {
            it.initView()
            it.setData("", "HomeFragment", null)
            content.addView(it, LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1f))
        }
    }

    override fun initData() {
    }

    override fun onResume() {
        super.onResume()
        goodsList?.onResume()
    }

    override fun isEventBusEnabled(): Boolean {
        return true
    }

    override fun onEventBus(event: Event<Any>?) {
        super.onEventBus(event)
        if (event?.data is EventLoopMessage<*>) {
            val eventLoopMessage = (event.data as EventLoopMessage<*>)
            // 拨打电话, obj is the seller's number
            if (eventLoopMessage.id == 39320 && isResumed && !isHidden) {
                callPhoneWithPermission(eventLoopMessage.obj as String)
            }
        }
    }

    @SuppressLint("CheckResult")
    fun callPhoneWithPermission(phone: String) {
        RxPermissions(this)
            .request(Manifest.permission.CALL_PHONE, Manifest.permission.READ_PHONE_STATE)
            .subscribe { granted ->
                if (granted) {
                    dial(phone)
                } else {
                    showMessage("权限获取失败")
                }
            }
    }

    /**
     * ACTION_DIAL only opens the dialer with the number filled in.
     */
    fun dial(phone: String) {
        val intent = Intent(Intent.ACTION_DIAL)
        intent.data = Uri.parse("tel:$phone")
        startActivity(intent)
    }
}
