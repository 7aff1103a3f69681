/*
 * Covers the company approval screen opened with a company_state extra. With state "0" the form
 * refuses approval without a name and saving without a photo. The full path takes the licence
 * photo through the picker's camera entry, saves it, fills the form, accepts the agreement and
 * approves. The server then reviews after one second and sets isCompany to "3". A screen opened in
 * state "3" loads the stored licence photo.
 */
package com.valdato.moduleuser.approve

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.os.Environment
import android.view.View
import android.widget.CheckBox
import android.widget.ImageView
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
import start.Screen.toastAfter
import start.StubServerRule
import start.grantCamera
import start.click
import start.type
import java.io.File

/** A company approval with its licence photo, reviewed by the server; the form refuses an empty name and a save without a photo. */
@RunWith(RobolectricTestRunner::class)
class CompanyActivityTest {
    @get:Rule
    val backend = StubServerRule()

    /**
     * The company_state extra picks what the screen shows; "0" opens the empty form and "3" the
     * approved one.
     */
    private fun start(state: String) =
        Robolectric.buildActivity(CompanyActivity::class.java, Intent().putExtra("company_state", state)).setup().get()

    @Test
    fun refusesAnEmptyNameAndAMissingPhoto() {
        Screen.logIn("lisi", "abc12345")
        val screen = start("0")
        ShadowToast.reset()
        // Approving with an empty form is refused first for the missing name.
        screen.findViewById<View>(R.id.tvApprove).performClick()
        assertEquals("企业或组织名称不能为空", ShadowToast.getTextOfLatestToast())
        screen.click(R.id.tvSave)
        assertEquals("请先上传照片", ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun theApprovedScreenShowsTheLicence() {
        grantCamera()
        // One second of review delay, so the approval becomes "3" shortly after it is sent.
        backend.server.approvals.reviewSeconds = 1
        Screen.logIn("lisi", "abc12345")
        val screen = start("0")
        screen.click(R.id.iv_photo)
        Screen.advance(100)
        Screen.dialog()!!.findViewById<View>(R.id.tv_camara).performClick()
        // The camera entry points imagePath at a file in the app's pictures directory.
        assertEquals(screen.getExternalFilesDir(Environment.DIRECTORY_PICTURES), File(screen.imagePath).parentFile)
        // No camera runs, so the test writes an 80×50 PNG where the camera would have.
        File(screen.imagePath).outputStream().use { Bitmap.createBitmap(80, 50, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it) }
        // RESULT_OK with no data intent; the screen has to use the file at imagePath.
        shadowOf(screen).receiveResult(shadowOf(screen).nextStartedActivityForResult.intent, Activity.RESULT_OK, null)
        assertTrue(Screen.waitFor({ screen.imageFile != null }, 5000))
        assertEquals("success", toastAfter { screen.click(R.id.tvSave) })
        // One date-shaped value fills all ten fields.
        listOf(R.id.edit_name, R.id.edit_cardno, R.id.edit_type, R.id.edit_men, R.id.edit_run, R.id.edit_money,
            R.id.edit_state, R.id.edit_address, R.id.edit_creat, R.id.edit_time).forEach { screen.type(it, "2020-05-01") }
        screen.findViewById<CheckBox>(R.id.cb).isChecked = true
        assertEquals("success", toastAfter { screen.click(R.id.tvApprove) })
        assertTrue(Screen.waitFor({ backend.server.accounts.byName("lisi").isCompany == "3" }, 5000))

        // Opening in state "3" must load the licence photo that was saved.
        val photo = start("3").findViewById<ImageView>(R.id.iv_photo)
        assertTrue(Screen.waitFor({ Screen.advance(16); photo.drawable != null }, 5000))
    }
}
