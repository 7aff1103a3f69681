package com.valdato.modulemain.ui.fragment.home

import android.app.Activity
import android.util.Log
import androidx.viewpager.widget.ViewPager
import app.api.RichTextApi
import app.event.Event
import com.valdato.modulecommon.entity.EventLoopMessage
import com.valdato.modulecommon.entity.WebDetailBean
import com.valdato.modulemain.entity.BannerBean
import com.valdato.modulecommon.widget.autoviewpager.ConvenientBanner
import com.valdato.modulemain.R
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
import org.robolectric.shadows.ShadowLog
import start.Screen
import start.StubServerRule

/** J38: a banner tap opens its detail route when logged in, else log in; the detail arrives as event 0x99989. */
@RunWith(RobolectricTestRunner::class)
class HomeBannerViewTest {
    @get:Rule
    val backend = StubServerRule()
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
        banner.setData(mutableListOf(BannerBean().apply { id = "2"; carousel_image = "" }), loggedIn)
        Screen.advance(100)
        val frame = banner.findViewById<ConvenientBanner>(R.id.convenientBanner)
        val pager = (0 until frame.childCount).map { frame.getChildAt(it) }.first { it is ViewPager } as ViewPager
        pager.getChildAt(0).performClick()
    }

    private fun navigated(path: String) =
        ShadowLog.getLogsForTag("ARouter").any { it.type == Log.INFO && it.msg == "navigation $path" }

    @Test
    fun loggedInTapOpensTheDetailRouteAndTheDetailArrives() {
        tapBanner(true)
        assertTrue(navigated("/main/WebViewActivity"))
        assertTrue(ShadowLog.getLogsForTag("ARouter").any { it.msg.contains("[/main/WebViewActivity] with Bundle[{id=2}]") })

        RichTextApi.instance.getRichText("2")
        assertTrue(Screen.waitFor({ events.isNotEmpty() }, 10000))
        assertEquals("0x99989", events[0].action)
        assertEquals("平台公告", ((events[0].data as EventLoopMessage<*>).obj as WebDetailBean).title)
    }

    @Test
    fun loggedOutTapGoesToLoginAndAnUnknownDetailPostsNothing() {
        tapBanner(false)
        assertTrue(navigated("/user/LoginActivity"))
        assertFalse(navigated("/main/WebViewActivity"))

        RichTextApi.instance.getRichText("99")
        Screen.waitFor({ events.isNotEmpty() }, 2000)
        assertTrue(events.isEmpty())
    }
}
