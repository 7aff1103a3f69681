/*
 * Tests RegisterActivity: requesting a code, checking it with verifyCode, and submitting the form,
 * with results read from the toast or the tv_error label. fill types all five fields with the
 * fixed code 123456 and a confirmation that equals the password unless one is given. The success
 * test keeps a LoginActivity alive, which must be filled with the new mobile and password after
 * registering and must then log in with them.
 */
package com.valdato.moduleuser.register

import android.app.Activity
import android.view.View
import android.widget.EditText
import android.widget.TextView
import com.valdato.moduleuser.R
import com.valdato.moduleuser.login.mvp.LoginActivity
import org.junit.Assert.assertEquals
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

/** Registering a new account with an SMS code; then it logs in. */
@RunWith(RobolectricTestRunner::class)
class RegisterActivityTest {
    @get:Rule
    val backend = StubServerRule()
    private val server get() = backend.server

    private fun Activity.fill(phone: String, name: String, pwd: String, again: String = pwd) {
        type(R.id.edit_phone, phone)
        type(R.id.edit_registercode, "123456")
        type(R.id.edit_nikename, name)
        type(R.id.edit_password, pwd)
        type(R.id.edit_password_again, again)
    }

    @Test
    fun registersAndTheNewAccountLogsIn() {
        val login = Robolectric.buildActivity(LoginActivity::class.java).setup().get()
        val reg = Robolectric.buildActivity(RegisterActivity::class.java).setup().get()
        reg.type(R.id.edit_phone, "13900000009")
        // The new mobile is unregistered, so a code is sent and the countdown disables the button.
        assertEquals("获取验证码成功，请注意查收", toastAfter { reg.click(R.id.tv_getcode) })
        assertTrue(Screen.waitFor({ !reg.findViewById<TextView>(R.id.tv_getcode).isEnabled }, 3000))
        reg.type(R.id.edit_registercode, server.smsCodes.lastCode("13900000009"))
        // verifyCode is called directly on the activity, not through a view.
        assertEquals("验证码正确", toastAfter { reg.verifyCode() })
        reg.type(R.id.edit_nikename, "wangwu")
        reg.type(R.id.edit_password, "abc123")
        reg.type(R.id.edit_password_again, "abc123")
        assertEquals("注册成功", toastAfter { reg.click(R.id.tv_register) })
        assertTrue(reg.isFinishing)
        assertEquals("13900000009", login.findViewById<EditText>(R.id.login_text_name).text.toString())
        assertEquals("abc123", login.findViewById<EditText>(R.id.login_text_pwd).text.toString())
        login.click(R.id.login_btn)
        assertTrue(Screen.waitFor({ login.isFinishing }, 5000))
    }

    @Test
    fun phoneGuardsAndAWrongCode() {
        val reg = Robolectric.buildActivity(RegisterActivity::class.java).setup().get()
        assertEquals("手机号不能为空", toastAfter { reg.click(R.id.tv_getcode) })
        reg.type(R.id.edit_phone, "23900000009")
        assertEquals("请输入正确的手机号", toastAfter { reg.click(R.id.tv_getcode) })
        reg.type(R.id.edit_phone, "13800000001")
        // A mobile already registered is refused before any code is sent.
        assertEquals("该手机号已注册", toastAfter { reg.click(R.id.tv_getcode) })
        reg.type(R.id.edit_registercode, "000000")
        reg.verifyCode()
        val error = reg.findViewById<TextView>(R.id.tv_error)
        // A wrong code shows up in tv_error, so the test polls that label until it is visible with
        // the message.
        assertTrue(Screen.waitFor({ error.visibility == View.VISIBLE && error.text == "验证码错误" }, 5000))
    }

    @Test
    fun takenNamesAndMobilesAndBadPasswordsAreRefused() {
        val reg = Robolectric.buildActivity(RegisterActivity::class.java).setup().get()
        val error = reg.findViewById<TextView>(R.id.tv_error)
        reg.fill("13900000009", "zhangsan", "abc123")
        reg.click(R.id.tv_register)
        // The mobile is free but the name is taken; the message arrives in tv_error after the
        // request, so it is polled.
        assertTrue(Screen.waitFor({ error.text == "用户名已存在，请重新输入" }, 5000))
        // Each case holds mobile and expected toast, then an optional password and confirmation,
        // which default to abc123 and to the password.
        val cases = listOf(
            listOf("1390000000", "请输入正确的手机号"),
            listOf("13900000009", "两次密码不一样，请重新输入", "abc123", "abc124"),
            listOf("13900000009", "密码不能全部为数字", "123456"),
            listOf("13900000009", "密码不能全部为字母", "abcdef"),
            listOf("13900000009", "密码不能包含特殊字符", "abc12#"),
            listOf("13900000009", "请输入长度6-16的字母加数字", "abc1"),
        )
        for (c in cases) {
            val pwd = c.getOrElse(2) { "abc123" }
            reg.fill(c[0], "wangwu", pwd, c.getOrElse(3) { pwd })
            assertEquals(c[1], toastAfter { reg.click(R.id.tv_register) })
        }
        // With an otherwise valid form, a registered mobile is also refused at submit, both as a
        // toast and in tv_error.
        reg.fill("13800000002", "wangwu", "abc123")
        assertEquals("该手机号已注册", toastAfter { reg.click(R.id.tv_register) })
        assertEquals("该手机号已注册", error.text.toString())
    }
}
