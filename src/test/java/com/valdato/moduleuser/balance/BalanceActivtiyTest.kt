/*
 * Checks the balance screen and the withdrawal detail against the stub server's records.
 * zhangsan's list fills to six adapter items with a 40.00 balance and month section text. Tapping
 * a withdrawal row starts RecordDetailActivtiy for a result, and the test builds that screen from
 * the started intent. lisi has no records, so the empty view and 0.00 show, and opening the order
 * "W1" as lisi is refused with a toast.
 */
package com.valdato.moduleuser.balance

import android.content.Intent
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.valdato.moduleuser.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import start.Screen
import start.StubServerRule

/** The balance with its records in month sections, and a withdrawal's detail. */
@RunWith(RobolectricTestRunner::class)
class BalanceActivtiyTest {
    @get:Rule
    val backend = StubServerRule()

    @Test
    fun listsRecordsAndOpensAWithdrawal() {
        Screen.logIn("zhangsan", "abc12345")
        val screen = Robolectric.buildActivity(BalanceActivtiy::class.java).setup().get()
        val rv = screen.findViewById<RecyclerView>(R.id.rv)
        // Waits for the adapter count and the balance text together, so the list and the header
        // come from the same load.
        assertTrue(Screen.waitFor({ rv.adapter!!.itemCount == 6 && screen.findViewById<TextView>(R.id.tvBalance).text.toString() == "40.00" }, 5000))
        Screen.advance(100)
        val texts = Screen.texts(rv)
        // Each text passes its own string as the failure message, so a missing one is named.
        listOf("年", "提现", "提现成功").forEach { assertTrue(it, texts.contains(it)) }
        // The child at index 1 is the row whose detail title is checked below.
        rv.getChildAt(1).findViewById<View>(R.id.llyt_root).performClick()
        val detail = shadowOf(screen).nextStartedActivityForResult.intent
        val record = Robolectric.buildActivity(RecordDetailActivtiy::class.java, detail).setup().get()
        assertTrue(Screen.waitFor({ record.findViewById<TextView>(R.id.tv_title).text.toString() == "提现10.00元申请已提交" }, 5000))
        // The result image shows on the withdrawal's detail.
        assertEquals(View.VISIBLE, record.findViewById<View>(R.id.img_result).visibility)
    }

    @Test
    fun noRecordsShowsTheEmptyView() {
        Screen.logIn("lisi", "abc12345")
        val screen = Robolectric.buildActivity(BalanceActivtiy::class.java).setup().get()
        assertTrue(Screen.waitFor({ Screen.texts(screen.window.decorView).contains("暂无数据") }, 5000))
        assertEquals("0.00", screen.findViewById<TextView>(R.id.tvBalance).text.toString())
    }

    @Test
    fun anotherUsersOrderIsRefused() {
        Screen.logIn("lisi", "abc12345")
        ShadowToast.reset()
        // As lisi, the order "W1" is not one of this user's withdrawals, so the detail screen
        // answers with the toast below.
        Robolectric.buildActivity(RecordDetailActivtiy::class.java, Intent().putExtra("order_num", "W1")).setup()
        assertTrue(Screen.waitFor({ ShadowToast.getTextOfLatestToast() == "没有该提现记录" }, 5000))
    }
}
