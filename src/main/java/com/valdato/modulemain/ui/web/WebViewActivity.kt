package com.valdato.modulemain.ui.web

import android.os.Bundle
import android.webkit.WebView
import com.alibaba.android.arouter.facade.annotation.Route
import com.valdato.modulecommon.base.BaseActivity
import com.valdato.modulecommon.entity.EventLoopMessage
import com.valdato.modulecommon.entity.WebDetailBean
import com.valdato.modulemain.R
import app.api.RichTextApi
import app.event.Event

/**
 * A home banner's article: extra "id" is the banner (carousel) id; its title goes in the bar and
 * its HTML content in the page once the detail arrives (event 0x99989).
 */
@Route(path = "/main/WebViewActivity")
class WebViewActivity : BaseActivity() {

    override fun getContentLayoutId(): Int = R.layout.activity_web

    override fun getNaviteColor(): Int = 0

    override fun useBaseLayout(): Boolean = true

    override fun isEventBusEnabled(): Boolean = true

    override fun initView(savedInstanceState: Bundle?) {
        RichTextApi.instance.getRichText(intent.getStringExtra("id") ?: "")
    }

    override fun onEventBus(event: Event<Any>?) {
        super.onEventBus(event)
        val data = event?.data
        if (data is EventLoopMessage<*> && data.id == 0x99989) {
            val bean = data.obj as WebDetailBean
            setNavigationTitle(bean.title)
            findViewById<WebView>(R.id.webView).loadDataWithBaseURL(null, bean.content ?: "", "text/html", "utf-8", null)
        }
    }
}
