/*
 * Tests the message box against messages the stub server writes. companyReviewed posts a company
 * form straight to the server with zero review delay, so the server's review sends a message to
 * user "1". open routes to the box through ARouter and builds the activity from the intent that
 * started. The tests check that only the user's own message is listed, that opening an unread one
 * marks it read on the server and expands it, and that an empty box or an ended session shows why.
 */
package com.valdato.modulemessage.message.ui

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.arouter.launcher.ARouter
import com.lzy.okgo.OkGo
import com.valdato.modulemessage.R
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
import org.robolectric.shadows.ShadowToast
import start.Screen
import start.StubServerRule

/** The message box lists what the server writes (an approval's review); opening an unread one marks it read. */
@RunWith(RobolectricTestRunner::class)
class MessageActivityTest {
    @get:Rule
    val backend = StubServerRule()
    private val server get() = backend.server

    @Before
    fun setUp() {
        Screen.logIn("zhangsan", "abc12345")
    }

    /** Opens the box by its route, as the app would. */
    private fun open(): MessageActivity {
        // Navigation only records a started intent on the application shadow; the activity itself
        // is built from that intent on the next lines.
        ARouter.getInstance().build("/msg/MessageActivity").navigation()
        val intent = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        val screen = Robolectric.buildActivity(MessageActivity::class.java, intent).setup().visible().get()
        // Polls in 16 steps until messages arrive or the empty view R.id.msg exists. The result is
        // ignored, so an empty box also returns.
        Screen.waitFor({ Screen.advance(16); screen.messages.isNotEmpty() || screen.findViewById<View>(R.id.msg) != null }, 5000)
        return screen
    }

    /** Sends zhangsan's company details as the company screen does (his record is on file); the server's review writes to him. */
    private fun companyReviewed() {
        // Zero seconds lets the server review the company details as soon as they arrive.
        server.approvals.reviewSeconds = 0
        val form = OkGo.post<String>(" /v2.00/android/user/commit/company/").params("up_type", "info")
        listOf("business_name", "xy_id", "business_type", "corporation", "scope", "registed_captital",
            "do_business_status", "address", "create_date", "end_date").forEach { form.params(it, "x") }
        // Runs the request synchronously and closes the response; only the server's side effect
        // matters here.
        form.getRawCall().execute().close()
        assertTrue(Screen.waitFor({ server.messages.of("1").isNotEmpty() }, 5000))
    }

    @Test
    fun anUnreadMessageIsMarkedReadWhenOpened() {
        companyReviewed()
        val sent = server.messages.of("1").single()
        // A message to user "2" goes in alongside, and the single listed row shows it is not shown
        // in user 1's box.
        server.messages.send("2", "商品审核通过", "别人的消息")
        val screen = open()
        val rv = screen.findViewById<RecyclerView>(R.id.rv)
        assertEquals(1, rv.adapter!!.itemCount)
        val row = rv.getChildAt(0)
        assertEquals("企业认证审核通过", row.findViewById<TextView>(R.id.tv_title).text.toString())
        // An unread row shows its red dot and keeps its body text hidden.
        assertEquals(View.VISIBLE, row.findViewById<View>(R.id.msgRed).visibility)
        assertEquals(View.GONE, row.findViewById<View>(R.id.tv_info).visibility)

        row.performClick()
        // Succeeds only when the server has the message as read and the redrawn first row has lost
        // its dot.
        assertTrue(Screen.waitFor({ Screen.advance(16); sent.read && rv.getChildAt(0).findViewById<View>(R.id.msgRed).visibility == View.GONE }, 5000))
        assertEquals(View.VISIBLE, rv.getChildAt(0).findViewById<View>(R.id.tv_info).visibility)
        assertEquals("您的企业认证已通过审核", rv.getChildAt(0).findViewById<TextView>(R.id.tv_info).text.toString())
    }

    @Test
    fun anEmptyBoxAndARefusedMarkShowWhy() {
        var screen = open()
        assertEquals("暂无数据", screen.findViewById<TextView>(R.id.msg).text.toString())

        val sent = server.messages.send("1", "商品审核未通过", "图片不清晰")
        screen = open()
        // Ending user 1's session makes the mark-read request fail, so the toast asks for a login
        // and the message stays unread.
        server.sessions.end("1")
        // Clears earlier toasts so the wait below only passes on one caused by this click.
        ShadowToast.reset()
        screen.findViewById<RecyclerView>(R.id.rv).getChildAt(0).performClick()
        assertTrue(Screen.waitFor({ ShadowToast.getTextOfLatestToast() != null }, 5000))
        assertEquals("请先登录", ShadowToast.getTextOfLatestToast())
        assertFalse(sent.read)
    }
}
