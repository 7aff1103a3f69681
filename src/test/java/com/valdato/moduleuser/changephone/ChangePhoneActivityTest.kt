/*
 * Tests changing the login mobile in two screens: a password check for the current phone, then a
 * page that takes a new number, a captcha and an SMS code. The stub server keys the captcha by the
 * device id and records each SMS code, so the test reads the expected answers from it. On success
 * the page finishes, the login screen starts, the local ObjectBox user has the new login name, and
 * a login with the new number works. The second test walks the refusals in the order the screens
 * check them and ends by confirming the mobile on the server is unchanged.
 */
package com.valdato.moduleuser.changephone

import android.content.Intent
import android.graphics.drawable.BitmapDrawable
import android.widget.ImageView
import android.widget.TextView
import app.util.DeviceUtils
import com.alibaba.android.arouter.launcher.ARouter
import com.valdato.modulecommon.service.IUserService
import com.valdato.moduledatabase.ObjectBox
import com.valdato.moduledatabase.User
import com.valdato.moduleuser.R
import com.valdato.moduleuser.changephone.view.ChangePhoneActivity
import com.valdato.moduleuser.changephone.view.ChangePhoneVerificationActivity
import com.valdato.moduleuser.login.mvp.LoginActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import start.Screen
import start.Screen.toastAfter
import start.StubServerRule
import start.click
import start.type

/** The password check, then a captcha and an SMS code to the new mobile; login with it. */
@RunWith(RobolectricTestRunner::class)
class ChangePhoneActivityTest {
    @get:Rule
    val backend = StubServerRule()
    private val server get() = backend.server

    /**
     * The device id is what the server files the captcha under, so the test and the app read the
     * same one.
     */
    private val device get() = DeviceUtils.getDeviceId(RuntimeEnvironment.getApplication())

    /**
     * Waits until the image view shows a bitmap and the server holds this device's captcha, then
     * returns its text. It returns null if the wait runs out.
     */
    private fun ChangePhoneActivity.captchaShown(): String? {
        val image = findViewById<ImageView>(R.id.image_code)
        Screen.waitFor({ image.drawable is BitmapDrawable && server.userCenter.captchaText(device) != null }, 5000)
        return server.userCenter.captchaText(device)
    }

    @Test
    fun changesThePhoneAndLogsInWithTheNewOne() {
        Screen.logIn("zhangsan", "abc12345")
        // Pulls every activity the login started until the queue is empty, so the next started
        // intent read belongs to this test.
        generateSequence { shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity }.count() // the login's own way home
        val check = Robolectric.buildActivity(ChangePhoneVerificationActivity::class.java,
            Intent().putExtra("PHONE", "13800000001")).setup().get()
        // The number on file shows in 3-4-4 groups: 13800000001 becomes "138 0000 0001".
        assertEquals("138 0000 0001", check.findViewById<TextView>(R.id.tv_phone).text.toString())
        check.type(R.id.edit_password, "abc12345")
        check.click(R.id.tvNext)
        val app = shadowOf(RuntimeEnvironment.getApplication())
        // Peek leaves the intent queued so it can be taken on the next line.
        assertTrue(Screen.waitFor({ app.peekNextStartedActivity() != null }, 5000))
        val next = app.nextStartedActivity
        assertEquals(ChangePhoneActivity::class.java.name, next.component?.className)
        val page = Robolectric.buildActivity(ChangePhoneActivity::class.java, next).setup().get()
        page.type(R.id.edit_phone, "13900000005")
        page.type(R.id.edit_imagenum, page.captchaShown()!!)
        assertEquals("获取验证码成功，请注意查收", toastAfter { page.click(R.id.tvRequestCode) })
        // The server's last code for the new number is the one the page must accept.
        page.type(R.id.edit_verificationcode, server.smsCodes.lastCode("13900000005"))
        page.click(R.id.tvFinish)
        assertTrue(Screen.waitFor({ page.isFinishing }, 5000))
        // A successful change sends the user to the login screen.
        assertEquals(LoginActivity::class.java.name, app.nextStartedActivity.component?.className)
        // The user service gives the logged-in id, and the ObjectBox record with that id has to
        // carry the new login name.
        val users = ARouter.getInstance().build("/user/userInfo").navigation() as IUserService
        val user = ObjectBox.boxStore.boxFor(User::class.java).all.first { it.user_id == users.queryUserId() }
        assertEquals("13900000005", user.loginName)
        // The new number, with the old password, is now a valid login.
        Screen.logIn("13900000005", "abc12345")
    }

    @Test
    fun guardsAndRefusals() {
        // With no PHONE extra the check is refused for the missing number before asking for a
        // password.
        val check = Robolectric.buildActivity(ChangePhoneVerificationActivity::class.java).setup().get()
        assertEquals("手机号不能为空", toastAfter { check.click(R.id.tvNext) })
        val known = Robolectric.buildActivity(ChangePhoneVerificationActivity::class.java,
            Intent().putExtra("PHONE", "13900000009")).setup().get()
        assertEquals("请输入密码", toastAfter { known.click(R.id.tvNext) })
        known.type(R.id.edit_password, "abc12345")
        assertEquals("账号不存在", toastAfter { known.click(R.id.tvNext) })

        val page = Robolectric.buildActivity(ChangePhoneActivity::class.java,
            Intent().putExtra("PHONE", "13800000001")).setup().get()
        val first = page.captchaShown()
        assertEquals("请输入手机号", toastAfter { page.click(R.id.tvRequestCode) })
        page.type(R.id.edit_phone, "1390000000")
        assertEquals("请输入图形码", toastAfter { page.click(R.id.tvRequestCode) })
        page.type(R.id.edit_imagenum, first!!)
        assertEquals("请输入正确的手机号码", toastAfter { page.click(R.id.tvRequestCode) })
        // Finish checks the number's format with its own message before looking at the code.
        assertEquals("请输入正确的手机号", toastAfter { page.click(R.id.tvFinish) })
        page.type(R.id.edit_phone, "13800000002")
        // 13800000002 is already registered, so no code is sent to it.
        assertEquals("该手机号已注册", toastAfter { page.click(R.id.tvRequestCode) })
        page.type(R.id.edit_phone, "13900000005")
        assertEquals("验证码不能为空", toastAfter { page.click(R.id.tvFinish) })
        page.type(R.id.edit_verificationcode, "000000")
        // A wrong code is refused by the server.
        assertEquals("验证码错误", toastAfter { page.click(R.id.tvFinish) })
        // None of the refused attempts changed zhangsan's mobile on the server.
        assertEquals("13800000001", server.accounts.byName("zhangsan").mobile)
    }
}
