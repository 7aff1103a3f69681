/*
 * Covers LoginActivity in both modes: name with password, and mobile with an SMS code, switched on
 * by rbCode. Tests start the screen with an optional from extra, type into fields and tap through
 * a local click that first moves the clock 600 ms. They then check the toast, the ObjectBox User
 * box, the SPUtils session keys and the IUserService found through ARouter. Server failures and
 * code expiry are set up on the stub beforehand through route and smsCodes.
 */
package com.valdato.moduleuser.login.mvp

import android.content.Intent
import android.text.InputType
import android.util.Log
import android.widget.EditText
import android.widget.TextView
import app.common.LoadingDialogManager
import app.session.UserSession
import com.alibaba.android.arouter.launcher.ARouter
import com.valdato.modulecommon.service.IUserService
import com.valdato.moduledatabase.ObjectBox
import com.valdato.moduledatabase.User
import com.valdato.modulecommon.utils.SPUtils
import com.valdato.moduleuser.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLog
import org.robolectric.shadows.ShadowToast
import start.Screen
import start.Screen.toastAfter
import start.StubServerRule
import start.type
import stubserver.StubServer

/** Logging in with user name + password, or with the mobile and an SMS code. */
@RunWith(RobolectricTestRunner::class)
class LoginActivityTest {
    @get:Rule
    val backend = StubServerRule()
    private val server get() = backend.server

    /**
     * from defaults to null; logsInWithNameAndPassword passes 3 and then expects it to come
     * through as whichPage.
     */
    private fun start(from: String? = null): LoginActivity =
        Robolectric.buildActivity(LoginActivity::class.java, Intent().putExtra("from", from)).setup().get()

    /** A click (on an enabled view, as a finger can) after the double-tap interval, so each one gets through. */
    private fun LoginActivity.click(id: Int) {
        Screen.advance(600)
        val view = findViewById<android.view.View>(id)
        // Asserting isEnabled stops a test from tapping a button that a user could not.
        assertTrue(view.isEnabled)
        view.performClick()
    }

    private fun sp() = SPUtils(RuntimeEnvironment.getApplication())

    @Test
    fun logsInWithNameAndPassword() {
        val login = start(from = "3")
        val users = ARouter.getInstance().build("/user/userInfo").navigation() as IUserService
        // Before login the service reports no stored user.
        assertNull(users.queryUser())
        login.type(R.id.login_text_name, "zhangsan")
        // With only the name typed, the login button stays disabled.
        assertFalse(login.findViewById<TextView>(R.id.login_btn).isEnabled)
        login.type(R.id.login_text_pwd, "abc12345")
        login.click(R.id.iv_inputtype)
        val pwdType = login.findViewById<EditText>(R.id.login_text_pwd).inputType
        // The eye toggle makes the password readable; the variation bits are masked out of
        // inputType before the comparison.
        assertEquals(InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD, pwdType and InputType.TYPE_MASK_VARIATION)

        assertEquals("登录成功", toastAfter { login.click(R.id.login_btn) })
        // single() also asserts that exactly one User row was stored.
        val user = ObjectBox.boxStore.boxFor(User::class.java).all.single()
        assertEquals(listOf("1", "zhangsan", "abc12345", "13800000001"), listOf(user.user_id, user.loginName, user.loginPwd, user.mobile))
        assertEquals("1", sp().getString(UserSession.USER_ID))
        assertEquals("13800000001", sp().getString(UserSession.USER_MOBILE))
        // This account ends up both logged in and real-name flagged; the SMS test shows a mobile
        // account with USER_REALED false.
        assertTrue(sp().getBoolean(UserSession.USER_LOGGED) && sp().getBoolean(UserSession.USER_REALED))
        assertEquals("1", users.queryUser()?.user_id)
        assertTrue(login.isFinishing)
        assertHomeAsked("3")

        // the next login screen is filled in from the stored user
        val again = start()
        assertEquals("zhangsan", again.findViewById<EditText>(R.id.login_text_name).text.toString())
        assertEquals("abc12345", again.findViewById<EditText>(R.id.login_text_pwd).text.toString())
    }

    /** HomeActivity gets whichPage; until it is built, ARouter reports the path and extras it could not route. */
    private fun assertHomeAsked(whichPage: String) {
        // ARouter logs each navigation under its tag, whether or not a route was found.
        assertTrue(ShadowLog.getLogsForTag("ARouter").any { it.msg == "navigation /main/HomeActivity" })
        val started = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        if (started != null) {
            assertEquals(whichPage, started.getStringExtra("whichPage"))
        } else {
            assertTrue(ShadowLog.getLogsForTag("ARouter").any {
                it.type == Log.WARN && it.msg.contains("[/main/HomeActivity]") && it.msg.contains("whichPage=$whichPage")
            })
        }
    }

    @Test
    fun logsInWithSmsCode() {
        val login = start()
        login.click(R.id.rbCode)
        login.type(R.id.login_text_name, "13800000002")
        assertEquals("获取验证码成功，请注意查收", toastAfter { login.click(R.id.tv_getcode) })
        val getCode = login.findViewById<TextView>(R.id.tv_getcode)
        // A running countdown ends its label with the seconds suffix, and the button stays
        // disabled while it runs.
        assertTrue(Screen.waitFor({ getCode.text.endsWith("秒") }, 3000))
        assertFalse(getCode.isEnabled)

        // The code is read from the stub server's SMS record for that mobile.
        login.type(R.id.edit_code, server.smsCodes.lastCode("13800000002"))
        assertEquals("登录成功", toastAfter { login.click(R.id.login_btn) })
        assertEquals("2", sp().getString(UserSession.USER_ID))
        // The code login stores user id 2, and that account's USER_REALED is false.
        assertFalse(sp().getBoolean(UserSession.USER_REALED))
        assertEquals("13800000002", ObjectBox.boxStore.boxFor(User::class.java).all.single().mobile)
    }

    @Test
    fun wrongPasswordOrUnknownUserShowsTheServersMessage() {
        val login = start()
        login.type(R.id.login_text_name, "zhangsan")
        login.type(R.id.login_text_pwd, "wrong123")
        assertEquals("用户名或密码错误", toastAfter { login.click(R.id.login_btn) })
        // Only the name changes; the password stays wrong, and an unknown name gets a message of
        // its own.
        login.type(R.id.login_text_name, "nobody")
        assertEquals("用户不存在", toastAfter { login.click(R.id.login_btn) })
        assertFalse(login.isFinishing)
        assertFalse(sp().getBoolean(UserSession.USER_LOGGED))
    }

    @Test
    fun aLoginTheServerCannotAnswerStopsLoading() {
        // Every login POST now gets a 500. The test asks only for some toast, then checks that the
        // loading dialog is cleared and the screen stays open.
        server.route("POST", "/v2.00/android/user/login/") { StubServer.fail(500, "down").status(500) }
        val login = start()
        login.type(R.id.login_text_name, "zhangsan")
        login.type(R.id.login_text_pwd, "abc12345")
        assertNotNull(toastAfter { login.click(R.id.login_btn) })
        assertNull(LoadingDialogManager.getInstance().dialog)
        assertFalse(login.isFinishing)
    }

    @Test
    fun codeNeedsAPhoneNumber() {
        val login = start()
        login.click(R.id.rbCode)
        assertEquals("手机号不能为空", toastAfter { login.click(R.id.tv_getcode) })
        // Ten digits, and eleven digits not starting with 1, both fail the format check, and no
        // code is sent for the second.
        for (phone in listOf("1380000000", "23800000001")) {
            login.type(R.id.login_text_name, phone)
            assertEquals("请输入正确的手机号", toastAfter { login.click(R.id.tv_getcode) })
        }
        assertNull(server.smsCodes.lastCode("23800000001"))
    }

    @Test
    fun wrongOrExpiredCodeIsRefused() {
        val login = start()
        login.click(R.id.rbCode)
        login.type(R.id.login_text_name, "13800000001")
        toastAfter { login.click(R.id.tv_getcode) }
        val code = server.smsCodes.lastCode("13800000001")!!
        // Picks a 6-digit code sure to differ from the real one: 000001 if the real one is 000000,
        // otherwise 000000.
        login.type(R.id.edit_code, if (code == "000000") "000001" else "000000")
        assertEquals("验证码错误", toastAfter { login.click(R.id.login_btn) })

        // A validity of 0 expires the issued code, so even the correct code now gets the expiry
        // message.
        server.smsCodes.validFor(0)
        login.type(R.id.edit_code, code)
        assertEquals("验证码已过期，请重新获取", toastAfter { login.click(R.id.login_btn) })
        assertFalse(login.isFinishing)
    }
}
