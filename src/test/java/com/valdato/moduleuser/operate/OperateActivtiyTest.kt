/*
 * Checks the operation records screen. Two logins, a logout confirmed in the settings dialog and a
 * third login create records. The account logged in last must see exactly three rows, in order:
 * login, logout, login. The first account's login must not show among them.
 */
package com.valdato.moduleuser.operate

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.valdato.modulemain.ui.setting.UserSettingActivity
import com.valdato.moduleuser.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import start.Screen
import start.StubServerRule

/** The operation records show the user's own log-in and log-out. */
@RunWith(RobolectricTestRunner::class)
class OperateActivtiyTest {
    @get:Rule
    val backend = StubServerRule()

    @Test
    fun showsOwnLogInAndLogOut() {
        Screen.logIn("zhangsan", "abc12345")
        // The second account's session is the one the settings screen logs out.
        Screen.logIn("lisi", "abc12345")
        val settings = Robolectric.buildActivity(UserSettingActivity::class.java).setup().get()
        settings.findViewById<View>(R.id.tvLoginOut).performClick()
        Screen.dialog()!!.findViewById<View>(R.id.tv_choose_positive).performClick()
        assertTrue(Screen.waitFor({ settings.isFinishing }, 5000))
        Screen.logIn("lisi", "abc12345")
        val screen = Robolectric.buildActivity(OperateActivtiy::class.java).setup().get()
        val rv = screen.findViewById<RecyclerView>(R.id.rv)
        // Rows load after the request; exactly three are expected.
        assertTrue(Screen.waitFor({ rv.adapter!!.itemCount == 3 }, 5000))
        Screen.advance(100)
        // Each row's tv_sub text, with the newline that texts adds trimmed off.
        val rows = (0 until 3).map { Screen.texts(rv.getChildAt(it).findViewById(R.id.tv_sub)).trim() }
        assertEquals(listOf("登录", "退出登录", "登录"), rows)
    }
}
