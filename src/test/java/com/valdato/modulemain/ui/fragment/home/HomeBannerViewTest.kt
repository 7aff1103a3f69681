/*
 * Checks what tapping a home banner does for a logged-in and a logged-out user. tapBanner builds a
 * bare Activity, fills a HomeBannerView with one banner whose id is "1", and clicks the first page
 * of the ViewPager inside ConvenientBanner. Navigation is confirmed through the "ARouter" log
 * lines that Robolectric captures. The test collects EventBus events so it can prove that a
 * rich-text request for an unknown id posts nothing. It registers with the bus before each test
 * and unregisters after.
 */
package com.valdato.modulemain.ui.fragment.home

import android.app.Activity
import android.util.Log
import android.webkit.WebView
import android.widget.TextView
import androidx.viewpager.widget.ViewPager
import app.api.RichTextApi
import app.event.Event
import com.valdato.modulemain.entity.BannerBean
import com.valdato.modulecommon.widget.actionbar.NavigationBar
import com.valdato.modulecommon.widget.autoviewpager.ConvenientBanner
import com.valdato.modulemain.R
import com.valdato.modulemain.ui.web.WebViewActivity
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLog
import start.Screen
import start.StubServerRule

/** A banner tap opens its detail screen (the article's title and text) when logged in, else log in. */
@RunWith(RobolectricTestRunner::class)
class HomeBannerViewTest {
    @get:Rule
    val backend = StubServerRule()
    /**
     * Filled by onEvent on whatever thread EventBus delivers on. The logged-out test reads it to
     * assert that no Event arrived.
     */
    private val events = mutableListOf<Event<*>>()

    @Subscribe
    fun onEvent(event: Event<*>) {
        events.add(event)
    }

    @Before
    fun setUp() {
        EventBus.getDefault().register(this)
    }

    @After
    fun tearDown() = EventBus.getDefault().unregister(this)

    private fun tapBanner(loggedIn: Boolean) {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val banner = HomeBannerView(activity).apply { initView() }
        activity.setContentView(banner)
        // The image URL is left empty, so the page is built from the id alone. The tap under test
        // only needs the id, "1", which the logged-in test later reads back from the started
        // intent.
        banner.setData(mutableListOf(BannerBean().apply { id = "1"; carousel_image = "" }), loggedIn)
        Screen.advance(100)
        val frame = banner.findViewById<ConvenientBanner>(R.id.convenientBanner)
        // ConvenientBanner wraps its ViewPager among other children, so the pager is found by
        // type. first throws if no child is a ViewPager.
        val pager = (0 until frame.childCount).map { frame.getChildAt(it) }.first { it is ViewPager } as ViewPager
        pager.getChildAt(0).performClick()
    }

    /**
     * Matches an INFO entry under the "ARouter" tag whose text is exactly "navigation " plus the
     * path. Any change in that log format makes every check return false.
     */
    private fun navigated(path: String) =
        ShadowLog.getLogsForTag("ARouter").any { it.type == Log.INFO && it.msg == "navigation $path" }

    @Test
    fun loggedInTapOpensTheDetailScreenWithTheArticle() {
        tapBanner(true)
        assertTrue(navigated("/main/WebViewActivity"))
        val intent = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        assertEquals("1", intent.getStringExtra("id"))

        val detail = Robolectric.buildActivity(WebViewActivity::class.java, intent).setup().get()
        val title = detail.findViewById<NavigationBar>(R.id.navigationBar).centerView as TextView
        // The title comes from the stub server's article for id "1" and arrives asynchronously.
        // waitFor polls for up to 10 s.
        assertTrue(Screen.waitFor({ title.text == "新货到港" }, 10000))
        assertTrue(shadowOf(detail.findViewById<WebView>(R.id.webView)).lastLoadDataWithBaseURL.data.contains("冷冻牛肉"))
    }

    @Test
    fun loggedOutTapGoesToLoginAndAnUnknownDetailPostsNothing() {
        tapBanner(false)
        assertTrue(navigated("/user/LoginActivity"))
        assertFalse(navigated("/main/WebViewActivity"))

        // Calls the API directly for id "99", which the stub server does not know.
        RichTextApi.instance.getRichText("99")
        // The waitFor result is ignored on purpose. The test passes only if no Event reaches
        // onEvent within the full 2 s.
        Screen.waitFor({ events.isNotEmpty() }, 2000)
        assertTrue(events.isEmpty())
    }
}
