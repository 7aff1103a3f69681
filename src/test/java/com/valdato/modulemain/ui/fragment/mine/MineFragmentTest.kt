/*
 * Covers the Mine tab end to end against the stub server: the user's profile fields, copying the
 * invite code, logging out, logging out after the server has ended the session, and two static
 * screens. mineTab logs in as "zhangsan", switches HomeActivity to the Mine tab and waits until
 * the username appears, which is the signal that the profile request has finished. Screens opened
 * by a click are not launched by Robolectric, so opened takes the next started intent, checks its
 * target class and builds that activity from it. Dialogs are reached through Screen.dialog().
 */
package com.valdato.modulemain.ui.fragment.mine

import android.app.Activity
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.view.View
import android.widget.RadioButton
import android.widget.TextView
import com.valdato.modulemain.R
import com.valdato.modulemain.ui.about.AboutActivity
import com.valdato.modulemain.ui.friend.FriendCodeActivtiy
import com.valdato.modulemain.ui.main.HomeActivity
import com.valdato.modulemain.ui.setting.UserSettingActivity
import com.valdato.moduleuser.servicecall.ServiceAddActivtiy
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
import start.click
import start.text

/** The Mine tab, log out, invite friends, about, services. */
@RunWith(RobolectricTestRunner::class)
class MineFragmentTest {
    @get:Rule
    val backend = StubServerRule()
    /**
     * Read through the rule on each access, so it always refers to the stub server belonging to
     * the current test.
     */
    private val server get() = backend.server

    /** Logs in, opens the Mine tab and waits for the server's user on it. */
    private fun mineTab(): HomeActivity {
        Screen.logIn("zhangsan", "abc12345")
        val home = Robolectric.buildActivity(HomeActivity::class.java).setup().get()
        home.findViewById<RadioButton>(R.id.rbMine).performClick()
        // Waiting on the username is what orders the test. Every later assertion reads fields
        // filled by the same profile response.
        assertTrue(Screen.waitFor({ home.text(R.id.tv_username) == "zhangsan" }, 10000))
        return home
    }

    /** The screen the last click asked for, started with its intent. */
    private fun <T : Activity> opened(from: Activity, type: Class<T>): T {
        // nextStartedActivity removes the head of the started-intent queue. If the click started
        // nothing, the intent is null and the next line fails.
        val intent = shadowOf(from.application).nextStartedActivity
        assertEquals(type.name, intent.component?.className)
        return Robolectric.buildActivity(type, intent).setup().get()
    }

    @Test
    fun mineTabShowsTheServersUser() {
        // single fails unless exactly one MineFragment is attached. requireView fails if its view
        // has not been created yet.
        val mine = mineTab().supportFragmentManager.fragments.filterIsInstance<MineFragment>().single().requireView()
        fun text(id: Int) = mine.findViewById<TextView>(id).text.toString()
        assertEquals("13800000001", text(R.id.tv_phone))
        assertEquals("40.00", text(R.id.tv_balance))
        assertEquals("700", text(R.id.tv_credit))
        assertEquals("VIP1", text(R.id.tv_level))
        assertEquals("已认证", text(R.id.tv_IsRealName))
        assertEquals("已认证", text(R.id.tv_IsCompany))
    }

    @Test
    fun inviteScreenCopiesTheUsersCode() {
        val home = mineTab()
        home.click(R.id.llyt_friend)
        val invite = opened(home, FriendCodeActivtiy::class.java)
        assertTrue(Screen.waitFor({ invite.text(R.id.tv_code) == "YQ000001" }, 10000))
        invite.click(R.id.tv_btn)
        val clipboard = invite.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        assertEquals("YQ000001", clipboard.primaryClip!!.getItemAt(0).text.toString())
        assertEquals("已复制“邀请码”到剪切板，截图当前页面分享给好友可以获取积分哦~", ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun logOutReturnsHomeAndMineAsksForLoginAgain() {
        val home = mineTab()
        home.click(R.id.llyt_info)
        val setting = opened(home, UserSettingActivity::class.java)
        assertEquals("zhangsan", setting.text(R.id.tv_name))
        setting.click(R.id.tvLoginOut)
        // Logging out goes through a confirmation dialog. Pressing the positive button sends the
        // logout request, and the screen finishes only after it succeeds.
        assertEquals("确定退出当前账号吗？", Screen.dialog()!!.findViewById<TextView>(R.id.tv_choose_content).text.toString())
        Screen.dialog()!!.findViewById<View>(R.id.tv_choose_positive).performClick()
        assertTrue(Screen.waitFor({ setting.isFinishing }, 10000))
        val back = shadowOf(setting.application).nextStartedActivity
        assertEquals(HomeActivity::class.java.name, back.component?.className)
        // After logout the app returns to HomeActivity with "whichPage" set to "0".
        assertEquals("0", back.getStringExtra("whichPage"))

        // A fresh HomeActivity shows that the login is really gone, because tapping Mine again
        // brings up the login-required dialog.
        val again = Robolectric.buildActivity(HomeActivity::class.java).setup().get()
        again.findViewById<RadioButton>(R.id.rbMine).performClick()
        assertEquals("浏览当前内容需登录!", Screen.dialog()!!.findViewById<TextView>(R.id.tv_choose_content).text.toString())
    }

    @Test
    fun logOutOfAnEndedSessionShowsTheServersMessageAndKeepsTheLogin() {
        val home = mineTab()
        home.click(R.id.llyt_info)
        val setting = opened(home, UserSettingActivity::class.java)
        // Ends session "1" on the stub server, so the logout call below is rejected. The server's
        // "请先登录" message appears as a toast and the settings screen stays open.
        server.sessions.end("1")
        setting.click(R.id.tvLoginOut)
        Screen.dialog()!!.findViewById<View>(R.id.tv_choose_positive).performClick()
        assertTrue(Screen.waitFor({ ShadowToast.getTextOfLatestToast() == "请先登录" }, 10000))
        assertTrue(!setting.isFinishing)
    }

    @Test
    fun aboutShowsTheVersionAndServicesTheirPlaceholder() {
        val about = Robolectric.buildActivity(AboutActivity::class.java).setup().get()
        assertEquals("版本:v1.0", about.text(R.id.tv_version))
        val services = Robolectric.buildActivity(ServiceAddActivtiy::class.java).setup().get()
        // Screen.texts gathers the text of the whole decor view, so the placeholder can be found
        // without knowing its view id.
        assertTrue(Screen.texts(services.window.decorView).contains("程序猿正在加班加点开发中"))
    }
}
