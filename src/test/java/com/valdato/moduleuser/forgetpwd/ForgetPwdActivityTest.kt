/*
 * Tests password reset in ForgetPwdActivity against the stub server, using the Screen helpers and
 * the type and click extensions to fill fields and catch the toast each tap leads to. The main
 * path requests a code, reads it from the server's SMS record and sets a new password. A
 * LoginActivity built beforehand must then be filled with the mobile and new password, the old
 * password must be refused, and the new one must log in. The guard test walks the client checks in
 * the order the screen applies them.
 */
package com.valdato.moduleuser.forgetpwd

import android.widget.EditText
import android.widget.TextView
import com.valdato.moduleuser.R
import com.valdato.moduleuser.forgetpwd.view.ForgetPwdActivity
import com.valdato.moduleuser.login.mvp.LoginActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowToast
import start.Screen
import start.Screen.toastAfter
import start.StubServerRule
import start.click
import start.type

/** A new password against a forgetpwd SMS code; the old one no longer logs in. */
@RunWith(RobolectricTestRunner::class)
class ForgetPwdActivityTest {
    @get:Rule
    val backend = StubServerRule()
    private val server get() = backend.server

    /**
     * Builds a new login screen on each call and returns the toast from one login attempt.
     */
    private fun logInFails(name: String, pwd: String): String? {
        val login = Robolectric.buildActivity(LoginActivity::class.java).setup().get()
        login.type(R.id.login_text_name, name)
        login.type(R.id.login_text_pwd, pwd)
        return toastAfter { login.click(R.id.login_btn) }
    }

    @Test
    fun resetsThePasswordWithACode() {
        // The login screen is built before the reset page so that it is alive to be filled in when
        // the page finishes.
        val login = Robolectric.buildActivity(LoginActivity::class.java).setup().get()
        val page = Robolectric.buildActivity(ForgetPwdActivity::class.java).setup().get()
        page.type(R.id.etPone, "13800000002")
        assertEquals("获取验证码成功，请注意查收", toastAfter { page.click(R.id.tvRequestCode) })
        // A code request that succeeds starts a countdown that disables the request button.
        assertTrue(Screen.waitFor({ !page.findViewById<TextView>(R.id.tvRequestCode).isEnabled }, 3000))
        page.type(R.id.etVeriCode, server.smsCodes.lastCode("13800000002"))
        page.type(R.id.etNewPwd, "new12345")
        page.type(R.id.etNewPwd_again, "new12345")
        page.click(R.id.tvNext)
        assertTrue(Screen.waitFor({ page.isFinishing }, 5000))
        assertEquals("13800000002", login.findViewById<EditText>(R.id.login_text_name).text.toString())
        assertEquals("new12345", login.findViewById<EditText>(R.id.login_text_pwd).text.toString())
        // The account behind this mobile logs in by name: the old password is refused and the new
        // one is accepted.
        assertEquals("用户名或密码错误", logInFails("lisi", "abc12345"))
        Screen.logIn("lisi", "new12345")
    }

    @Test
    fun guardsAndAWrongCode() {
        val page = Robolectric.buildActivity(ForgetPwdActivity::class.java).setup().get()
        // The request checks run in this order: empty number, ten digits, then an unregistered
        // number; after these failures the button stays enabled.
        assertEquals("请输入手机号", toastAfter { page.click(R.id.tvRequestCode) })
        page.type(R.id.etPone, "1380000000")
        assertEquals("请输入正确的手机号码", toastAfter { page.click(R.id.tvRequestCode) })
        page.type(R.id.etPone, "13900000009")
        assertEquals("该手机号未注册", toastAfter { page.click(R.id.tvRequestCode) })
        assertTrue(page.findViewById<TextView>(R.id.tvRequestCode).isEnabled)
        // Each case holds code, new password and expected toast. Each case passes the checks
        // before its own: 5 characters fails the lower length bound, 21 fails the upper, and 6
        // digits pass length but fail the all-digits rule.
        val cases = listOf(
            listOf("", "", "请输入验证码"),
            listOf("000000", "", "请输入您的新密码"),
            listOf("000000", "abc12", "密码长度必须大于6位"),
            listOf("000000", "abc123456789012345678", "密码长度必须小于20位"),
            listOf("000000", "123456", "密码不能全部为数字"),
            listOf("000000", "abcdef", "密码不能全部为字母"),
            listOf("000000", "abc12#", "密码不能包含特殊字符"),
        )
        for (c in cases) {
            page.type(R.id.etVeriCode, c[0])
            page.type(R.id.etNewPwd, c[1])
            assertEquals(c[2], toastAfter { page.click(R.id.tvNext) })
        }
        // A confirmation that differs in one digit is caught after all the checks above.
        page.type(R.id.etNewPwd, "new12345")
        page.type(R.id.etNewPwd_again, "new12346")
        assertEquals("两次密码不一样，请重新输入", toastAfter { page.click(R.id.tvNext) })
        // A wrong code: the server refuses, the screen stays and the password is unchanged.
        page.type(R.id.etPone, "13800000002")
        page.type(R.id.etNewPwd_again, "new12345")
        page.click(R.id.tvNext)
        // 000000 from the cases is still the code. waitFor with a condition that is never true
        // just runs the looper for 1.5 s while the request is answered.
        Screen.waitFor({ false }, 1500)
        assertFalse(page.isFinishing)
        // The server still holds the old password.
        assertEquals("abc12345", server.accounts.byMobile("13800000002").password)
    }
}
