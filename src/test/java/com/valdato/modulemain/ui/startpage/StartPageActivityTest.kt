/*
 * Runs the start page against the stub server's version answer and checks the two outcomes: when
 * the versions match the page finishes and routes home, and when the server's version is newer it
 * shows an update dialog. start builds the activity and passes time in steps until it either
 * finishes or shows a dialog. The last test presses the dialog's positive button and checks the
 * toast before the page moves on.
 */
package com.valdato.modulemain.ui.startpage

import android.util.Log
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLog
import org.robolectric.shadows.ShadowToast
import start.Screen
import start.StubServerRule

/** The start page asks the server for the newest version, then goes home or offers the update. */
@RunWith(RobolectricTestRunner::class)
class StartPageActivityTest {
    @get:Rule
    val backend = StubServerRule()
    private val server get() = backend.server

    /**
     * Runs up to 100 rounds and stops early once the page is finishing or a dialog is up. In each
     * round waitFor with a false condition only passes 50 of time, then 100 more is advanced.
     */
    private fun start(): StartPageActivity {
        val activity = Robolectric.buildActivity(StartPageActivity::class.java).setup().get()
        for (i in 0 until 100) {
            if (activity.isFinishing || Screen.dialog() != null) break
            Screen.waitFor({ false }, 50)
            Screen.advance(100)
        }
        return activity
    }

    @Test
    fun sameVersionGoesHome() {
        val activity = start()
        assertTrue(activity.isFinishing)
        // ARouter logs navigation at INFO level, so this entry shows the page routed to
        // /main/HomeActivity.
        assertTrue(ShadowLog.getLogsForTag("ARouter").any { it.type == Log.INFO && it.msg == "navigation /main/HomeActivity" })
    }

    @Test
    fun newerVersionShowsTheUpdateDialog() {
        // Sets a newer version 2.0 with its notes; the notes must appear in the dialog's text.
        server.version("2.0", 1, "修复若干问题", "")
        val activity = start()
        val dialog = Screen.dialog()
        assertNotNull(dialog)
        assertTrue(Screen.texts(dialog!!.window!!.decorView).contains("修复若干问题"))
        assertTrue(!activity.isFinishing)
    }

    @Test
    fun updateWithoutDownloadAddressTellsTheMarketAndGoesHome() {
        server.version("2.0", 1, "修复若干问题", "")
        val activity = start()
        val dialog = Screen.dialog() as androidx.appcompat.app.AlertDialog
        dialog.getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick()
        // The 2000 advance lets the toast and the page's move home run before they are checked.
        Screen.advance(2000)
        assertEquals("暂时没有下载链接，请移步应用市场进行下载", ShadowToast.getTextOfLatestToast())
        assertTrue(activity.isFinishing)
    }
}
