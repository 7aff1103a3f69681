package com.valdato.moduleuser.approve

import android.content.Intent
import android.view.View
import app.common.AppManager
import com.valdato.moduleuser.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowToast
import start.Screen
import stubserver.StubServer

/** J22: the company form refuses an empty name and a save without a photo. */
@RunWith(RobolectricTestRunner::class)
class CompanyActivityTest {
    private lateinit var server: StubServer

    @Before
    fun startServer() {
        AppManager.getInstance().finishAllActivity()
        Screen.installProviders()
        server = StubServer.start(0)
        System.setProperty("okgo.server", server.baseUrl())
    }

    @After
    fun stopServer() = server.stop()

    @Test
    fun refusesAnEmptyNameAndAMissingPhoto() {
        Screen.logIn("lisi", "abc12345")
        val screen = Robolectric.buildActivity(CompanyActivity::class.java, Intent().putExtra("company_state", "0")).setup().get()
        ShadowToast.reset()
        screen.findViewById<View>(R.id.tvApprove).performClick()
        assertEquals("企业或组织名称不能为空", ShadowToast.getTextOfLatestToast())
        Screen.advance(600)
        screen.findViewById<View>(R.id.tvSave).performClick()
        assertEquals("请先上传照片", ShadowToast.getTextOfLatestToast())
    }
}
