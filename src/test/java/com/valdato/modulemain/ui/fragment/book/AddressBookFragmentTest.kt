/*
 * Checks the call records in the address-book tab. A call through PhoneApi.getCallPhone posts the
 * seller's number on the EventBus and leaves a record. The caller sees that record under "我联系的"
 * and the seller under "联系我的", each with its own remark. The tab is hosted in a bare activity, a
 * page is chosen by tapping its title, and the first row is read and edited in place. logIn ends
 * both stub sessions and clears the stored login flag before logging in again, so each test
 * decides who is logged in. Remarks are tried empty, too long, cancelled and folded.
 */
package com.valdato.modulemain.ui.fragment.book

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.RecyclerView
import app.api.PhoneApi
import app.event.Event
import app.session.UserSession
import app.util.EventBusHelper
import com.valdato.modulecommon.entity.EventLoopMessage
import com.valdato.modulecommon.utils.SPUtils
import com.valdato.modulemain.R
import org.greenrobot.eventbus.Subscribe
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowToast
import start.Screen
import start.StubServerRule

/** The contact records a call to a seller leaves, on both sides, with each side's remark. */
@RunWith(RobolectricTestRunner::class)
class AddressBookFragmentTest {
    /** A plain screen to host the tab in (HomeActivity hosts it in the app). */
    class Host : AppCompatActivity() {
        override fun onCreate(savedInstanceState: Bundle?) {
            // The theme is set before super.onCreate because AppCompat views need an AppCompat
            // theme when the fragment inflates them.
            setTheme(R.style.AppTheme)
            super.onCreate(savedInstanceState)
        }
    }

    /** Catches the "dial this number" event the phone-connect answer posts. */
    class Dialled {
        var mobile: String? = null

        @Subscribe
        fun onEvent(event: Event<Any>) {
            // Other actions are ignored; for this one the data is an EventLoopMessage whose obj is
            // the number as a String.
            if (event.action == "0x9998") mobile = (event.data as EventLoopMessage<*>).obj as String
        }
    }

    @get:Rule
    val backend = StubServerRule()
    private val server get() = backend.server

    /** Logs in as the account with that id, through the login screen; null: nobody is logged in. */
    private fun logIn(id: String?) {
        // Ends the server sessions of accounts "1" and "2", the two the tests use.
        for (i in 1..2) server.sessions.end(i.toString())
        // With the flag false the app treats nobody as logged in, and for a null id it stays that
        // way.
        SPUtils(RuntimeEnvironment.getApplication()).putBoolean(UserSession.USER_LOGGED, false)
        if (id != null) Screen.logIn(server.accounts.byId(id).username, "abc12345")
    }

    /** The logged-in user asks for the seller's phone of a goods, as the goods screens do; the number dialled. */
    private fun call(goodsId: String): String? {
        // Registering before the request means an answer posted at once is still caught; the
        // unregister runs whether or not one came.
        val dialled = Dialled()
        EventBusHelper.register(dialled)
        PhoneApi.instance.getCallPhone(goodsId)
        // The wait's result is not asserted: with no event, call returns null, which the no-login
        // test relies on.
        Screen.waitFor({ dialled.mobile != null }, 3000)
        EventBusHelper.unregister(dialled)
        return dialled.mobile
    }

    private fun until(condition: () -> Boolean) =
        assertTrue(Screen.waitFor({ Screen.advance(16); condition() }, 5000))

    /** Opens the address-book tab and the page with this title; that page. */
    private fun open(title: String): View {
        val host = Robolectric.buildActivity(Host::class.java).setup().get()
        val book = AddressBookFragment()
        // commitNow runs the transaction at once, so the fragment's view exists before its titles
        // are searched.
        host.supportFragmentManager.beginTransaction().add(android.R.id.content, book).commitNow()
        until { find(host.window.decorView, title) != null }
        find(host.window.decorView, title)!!.performClick()
        // "联系我的" is page 0 and any other title page 1; returning that page's view keeps later
        // searches inside it.
        return book.fragments[if (title == "联系我的") 0 else 1].view!!
    }

    private fun row(page: View): View {
        val rv = page.findViewById<RecyclerView>(R.id.rv)
        // Only the first row is ever used, so each test's record must come first in its list.
        until { rv.childCount > 0 }
        return rv.getChildAt(0)
    }

    private fun find(root: View, text: String): View? {
        if (root is TextView && root.text.toString() == text) return root
        if (root is ViewGroup) for (i in 0 until root.childCount) find(root.getChildAt(i), text)?.let { return it }
        return null
    }

    private fun save(row: View, remark: String) {
        // The edit area is opened only when hidden, so save also works on a row still in edit mode
        // after a refused save.
        if (row.findViewById<View>(R.id.llyt_record_edit).visibility != View.VISIBLE) {
            row.findViewById<View>(R.id.tv_editor).performClick()
            Screen.advance(16)
        }
        row.findViewById<EditText>(R.id.et_record).setText(remark)
        // Clearing toasts before the tap makes the wait below return on the toast of this save.
        ShadowToast.reset()
        row.findViewById<View>(R.id.tv_save).performClick()
        until { ShadowToast.getTextOfLatestToast() != null }
    }

    private fun text(row: View, id: Int) = row.findViewById<TextView>(id).text.toString()

    @Test
    fun aCallShowsUnderMeCallAndTakesARemark() {
        logIn("2")
        assertEquals("13800000001", call("1"))
        val row = row(open("我联系的"))
        assertEquals("zhangsan", text(row, R.id.tv_name))
        assertEquals("巴西冻牛肉", text(row, R.id.tv_title))
        save(row, "周五回电")
        assertEquals("添加备注成功", ShadowToast.getTextOfLatestToast())
        // After success the remark shows in the row and the edit area closes; reopening the page
        // shows the server kept it.
        assertEquals("周五回电", text(row, R.id.tv_record))
        assertEquals(View.GONE, row.findViewById<View>(R.id.llyt_record_edit).visibility)
        assertEquals("周五回电", text(row(open("我联系的")), R.id.tv_record))
    }

    @Test
    fun theSellerSeesTheBuyerUnderCallMeWithItsOwnRemark() {
        logIn("2")
        call("1")
        // Two calls from the same buyer; the seller's page below has a single row for that buyer,
        // titled with the second call's goods.
        call("2")
        logIn("1")
        val page = open("联系我的")
        val row = row(page)
        assertEquals(1, page.findViewById<RecyclerView>(R.id.rv).adapter!!.itemCount)
        assertEquals("lisi", text(row, R.id.tv_name))
        assertEquals("阿根廷牛腱", text(row, R.id.tv_title))
        // The seller's remark starts empty even though the buyer's side is separate.
        assertEquals("暂无备注", text(row, R.id.tv_record))
        save(row, "老客户")
        assertEquals("老客户", text(row, R.id.tv_record))
    }

    @Test
    fun aRemarkTheServerRefusesLeavesTheRowAsItWas() {
        logIn("2")
        call("1")
        val row = row(open("我联系的"))
        save(row, "")
        assertEquals("请输入备注", ShadowToast.getTextOfLatestToast())
        // 47 characters is one past the 46 the message names; an empty remark was refused just
        // before with its own toast.
        save(row, "很".repeat(47))
        assertEquals("备注不能超过46个字", ShadowToast.getTextOfLatestToast())
        // After a refused save the edit area stays open; cancel closes it and the placeholder
        // remark remains.
        assertEquals(View.VISIBLE, row.findViewById<View>(R.id.llyt_record_edit).visibility)
        row.findViewById<View>(R.id.tv_cancel).performClick()
        Screen.advance(16)
        assertEquals(View.GONE, row.findViewById<View>(R.id.llyt_record_edit).visibility)
        assertEquals("暂无备注", text(row, R.id.tv_record))
    }

    @Test
    fun theRemarkFoldsAwayAndOpensAgain() {
        logIn("2")
        call("1")
        val row = row(open("我联系的"))
        // The remark header toggles: the first tap hides the remark and shows "展开", the second
        // shows it again.
        row.findViewById<View>(R.id.llyt_record).performClick()
        Screen.advance(16)
        assertEquals("展开", text(row, R.id.tv_open))
        assertEquals(View.GONE, row.findViewById<View>(R.id.llyt_record_show).visibility)
        row.findViewById<View>(R.id.llyt_record).performClick()
        Screen.advance(16)
        assertEquals(View.VISIBLE, row.findViewById<View>(R.id.llyt_record_show).visibility)
    }

    @Test
    fun noRecordWithoutALoginOrForOnesOwnGoods() {
        logIn(null)
        // With nobody logged in no dial event is posted, so call returns null.
        assertNull(call("1"))
        logIn("1")
        // The owner calling its own goods still gets the number, but neither page gets a record.
        assertEquals("13800000001", call("1"))
        for (title in listOf("联系我的", "我联系的")) {
            val page = open(title)
            until { find(page, "暂无数据") != null }
            assertEquals(0, page.findViewById<RecyclerView>(R.id.rv).adapter!!.itemCount)
        }
    }

    @Test
    fun theListsAskForALogin() {
        logIn("2")
        call("1")
        // The record exists, but after logging out the page shows the empty view with a reload
        // entry.
        logIn(null)
        val page = open("我联系的")
        until { find(page, "暂无数据") != null }
        assertFalse(find(page, "重新加载") == null)
    }
}
