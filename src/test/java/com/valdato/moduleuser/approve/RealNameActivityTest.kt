/*
 * Covers the real-name approval screen, opened with a real_state extra, through both ID-card
 * photos, the form, approval and the server's review. photograph takes one side through the picker
 * dialog's camera entry by writing a PNG to the screen's photoPath and returning RESULT_OK. The
 * review delay is one second, so state "2" is seen first and "3" after. A second test checks that
 * an empty name and an unsaved photo are refused, in that order.
 */
package com.valdato.moduleuser.approve

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.os.Environment
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import com.valdato.moduleuser.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import start.Screen
import start.Screen.toastAfter
import java.io.File
import start.StubServerRule
import start.grantCamera

/** A new user's real-name approval with both ID-card photos, its review by the server, and what the screen refuses. */
@RunWith(RobolectricTestRunner::class)
class RealNameActivityTest {
    @get:Rule
    val backend = StubServerRule()
    private val server get() = backend.server

    @Before
    fun setUp() {
        // Camera permission is granted before each test because both tests reach the photo picker.
        grantCamera()
    }

    private fun start(state: String) =
        Robolectric.buildActivity(RealNameActivity::class.java, Intent().putExtra("real_state", state)).setup().get()

    /**
     * Passes 600 before each tap and 100 after, so taps made in quick succession are spaced apart
     * and what a tap posts gets to run.
     */
    private fun RealNameActivity.click(id: Int) {
        Screen.advance(600)
        findViewById<View>(id).performClick()
        Screen.advance(100)
    }

    /** Takes a photo of one side through the picker dialog's camera entry; its preview shows. */
    private fun RealNameActivity.photograph(side: Int) {
        click(side)
        Screen.dialog()!!.findViewById<View>(R.id.tv_camara).performClick()
        // The camera entry has set photoPath to a file in the pictures directory; the !! fails the
        // test if it has not.
        assertEquals(getExternalFilesDir(Environment.DIRECTORY_PICTURES), File(photoPath!!).parentFile)
        File(photoPath!!).outputStream().use { Bitmap.createBitmap(80, 50, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it) }
        // Null data: the screen has to read the photo from photoPath.
        shadowOf(this).receiveResult(shadowOf(this).nextStartedActivityForResult.intent, Activity.RESULT_OK, null)
        // Waits until that side's ImageView shows the taken photo.
        assertTrue(Screen.waitFor({ findViewById<ImageView>(side).drawable != null }, 5000))
    }

    /**
     * Sets the text directly, without any key events.
     */
    private fun RealNameActivity.type(id: Int, text: String) = findViewById<EditText>(id).setText(text)

    @Test
    fun newUserIsApprovedAfterReview() {
        server.approvals.reviewSeconds = 1
        Screen.logIn("lisi", "abc12345")
        val screen = start("0")
        // Saving is refused while neither side has a photo.
        assertEquals("请先上传照片", toastAfter { screen.click(R.id.tvSave) })
        screen.photograph(R.id.img)
        screen.photograph(R.id.img_back)
        assertEquals("success", toastAfter { screen.click(R.id.tvSave) })
        // After the save the name field holds "- -" until it is typed over.
        assertEquals("- -", screen.findViewById<EditText>(R.id.edit_name).text.toString())
        screen.type(R.id.edit_name, "李四")
        screen.type(R.id.edit_sex, "男")
        screen.type(R.id.edit_nation, "汉")
        screen.type(R.id.edit_cardno, "110101199001011234")
        screen.type(R.id.edit_address, "北京市")
        screen.type(R.id.edit_time, "2020.01.01~2040.01.01")
        screen.findViewById<android.widget.CheckBox>(R.id.cb).isChecked = true
        assertEquals("success", toastAfter { screen.click(R.id.tvApprove) })
        Screen.advance(600)
        assertTrue(Screen.waitFor({ screen.isFinishing }, 5000))
        // "2" is the reviewing state, reached once the approval is sent and the screen finishes.
        assertEquals("2", server.accounts.byName("lisi").realState)

        val reviewing = start("2")
        // The result is unchecked; it only gives the reviewing screen time to load the stored name
        // before the panel is checked.
        Screen.waitFor({ reviewing.findViewById<EditText>(R.id.edit_name).text.toString() == "李四" }, 5000)
        assertEquals(View.VISIBLE, reviewing.findViewById<View>(R.id.llyt_checking).visibility)
        // After the one-second review the server moves lisi to "3".
        assertTrue(Screen.waitFor({ server.accounts.byName("lisi").realState == "3" }, 5000))

        val approved = start("3")
        val photo = approved.findViewById<android.widget.ImageView>(R.id.img)
        assertTrue(Screen.waitFor({ Screen.advance(16); photo.drawable != null }, 5000))
    }

    @Test
    fun refusesAnEmptyNameAndAnUnsavedPhoto() {
        Screen.logIn("lisi", "abc12345")
        val screen = start("0")
        // An empty form is refused for the name before anything else is checked.
        assertEquals("真实姓名不能为空", toastAfter { screen.click(R.id.tvApprove) })
        listOf(R.id.edit_name, R.id.edit_sex, R.id.edit_nation, R.id.edit_cardno, R.id.edit_address, R.id.edit_time)
            .forEach { screen.type(it, "x") }
        screen.findViewById<android.widget.CheckBox>(R.id.cb).isChecked = true
        // With every field filled and the agreement checked, approval is still refused because no
        // photo was saved.
        assertEquals("请上传身份证照片并保存照片", toastAfter { screen.click(R.id.tvApprove) })
    }
}
