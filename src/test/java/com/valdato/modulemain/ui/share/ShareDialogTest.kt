/*
 * Checks the share dialog's four channels against what the package manager reports as installed.
 * tap opens a fresh dialog on a plain activity, checks the channel label at the given position and
 * taps it. The listener writes the chosen channel into the shared chosen field, which stays null
 * for a channel that is refused. With apps installed every tap is handed over and closes the
 * dialog; with none installed a toast names the missing app and the dialog stays open.
 */
package com.valdato.modulemain.ui.share

import android.content.pm.PackageInfo
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.umeng.socialize.bean.SHARE_MEDIA
import com.valdato.modulemain.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import start.Screen

/** The share dialog's four channels; a channel whose app is missing says so and stays open. */
@RunWith(RobolectricTestRunner::class)
class ShareDialogTest {
    /**
     * Last channel id the listener reported; it is null until a tap is handed over and carries
     * over between taps in the same test.
     */
    private var chosen: Int? = null

    @Before
    fun providers() = Screen.installProviders()

    /**
     * Installs a package under the media's package name, so the shadow package manager reports
     * that app as present.
     */
    private fun install(media: SHARE_MEDIA) =
        shadowOf(RuntimeEnvironment.getApplication().packageManager).installPackage(PackageInfo().apply { packageName = media.packageName })

    /** Shows the dialog from a plain activity and taps the channel at that position. */
    private fun tap(position: Int) {
        // A new activity per tap means each call shows and checks its own dialog.
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        ShareDialog().apply { setOnCallShareListener(object : ShareDialog.ShareListener {
            override fun callBackShareListener(channelId: Int) { chosen = channelId }
        }) }.show(activity.supportFragmentManager, "share")
        Screen.advance(100)
        val list = Screen.dialog()!!.findViewById<RecyclerView>(R.id.recyRemind)
        // The 100 advance above lets the list lay out its rows; otherwise no view holder exists at
        // that position and the !! throws.
        val item = list.findViewHolderForAdapterPosition(position)!!.itemView
        // Labels in adapter order: position 0 is 朋友圈, 1 微信, 2 QQ, 3 空间.
        assertEquals(listOf("朋友圈", "微信", "QQ", "空间")[position], item.findViewById<TextView>(R.id.textChannelName).text.toString())
        item.performClick()
        Screen.advance(100)
    }

    @Test
    fun eachChannelIsHandedToTheListener() {
        // These two installs are all the loop needs for every one of the four positions to be
        // handed over.
        install(SHARE_MEDIA.WEIXIN_CIRCLE)
        install(SHARE_MEDIA.QQ)
        for (channel in 0..3) {
            tap(channel)
            assertEquals(channel, chosen)
            // The dialog has been dismissed after handing over the channel.
            assertNull(Screen.dialog())
        }
    }

    @Test
    fun missingAppsAreNamed() {
        // No package is installed in this test, so tapping 微信 is refused with a toast.
        tap(1)
        assertEquals("请先安装微信", ShadowToast.getTextOfLatestToast())
        assertNotNull(Screen.dialog())
        tap(3)
        assertEquals("请先安装QQ", ShadowToast.getTextOfLatestToast())
        assertNotNull(Screen.dialog())
        // The listener was never called by either refused tap.
        assertNull(chosen)
    }
}
