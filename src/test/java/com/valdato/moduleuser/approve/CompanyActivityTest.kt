package com.valdato.moduleuser.approve

import android.content.Intent
import android.view.View
import com.valdato.moduleuser.R
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowToast
import start.Screen
import start.StubServerRule
import start.click

/** J22: the company form refuses an empty name and a save without a photo. */
@RunWith(RobolectricTestRunner::class)
class CompanyActivityTest {
    @get:Rule
    val backend = StubServerRule()

    @Test
    fun refusesAnEmptyNameAndAMissingPhoto() {
        Screen.logIn("lisi", "abc12345")
        val screen = Robolectric.buildActivity(CompanyActivity::class.java, Intent().putExtra("company_state", "0")).setup().get()
        ShadowToast.reset()
        screen.findViewById<View>(R.id.tvApprove).performClick()
        assertEquals("企业或组织名称不能为空", ShadowToast.getTextOfLatestToast())
        screen.click(R.id.tvSave)
        assertEquals("请先上传照片", ShadowToast.getTextOfLatestToast())
    }
}
