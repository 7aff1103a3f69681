/*
 * Checks that the guide screen's two BGABanners move together and that both exits lead to login.
 * The foreground banner drives the background one. The enter button appears, and skip disappears,
 * only on the last of the three pages. Entering or skipping must finish the activity, set
 * UserSession.GUIDE_FIRST in SPUtils, and log an ARouter navigation to the login route. Each test
 * installs Screen's providers before building the activity.
 */
package com.valdato.modulemain.ui.guidepage

import android.util.Log
import android.view.View
import androidx.viewpager.widget.ViewPager
import app.session.UserSession
import cn.bingoogolapple.bgabanner.BGABanner
import com.valdato.modulecommon.utils.SPUtils
import com.valdato.modulemain.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowLog
import start.Screen

/** The guide pages turn together; enter (last page) or skip goes to log in and marks the guide seen. */
@RunWith(RobolectricTestRunner::class)
class GuidePageActivityTest {

    @Before
    fun providers() = Screen.installProviders()

    /**
     * Assumes that the banner's first child is its ViewPager. The cast fails otherwise.
     */
    private fun pager(activity: GuidePageActivity, banner: Int) =
        (activity.findViewById<BGABanner>(banner).getChildAt(0) as ViewPager)

    /**
     * Advancing 100 ms lets the click's navigation and finish run before the three outcome checks.
     */
    private fun leftForLogin(activity: GuidePageActivity) {
        Screen.advance(100)
        assertTrue(activity.isFinishing)
        assertTrue(SPUtils(RuntimeEnvironment.getApplication()).getBoolean(UserSession.GUIDE_FIRST))
        assertTrue(ShadowLog.getLogsForTag("ARouter").any { it.type == Log.INFO && it.msg == "navigation /user/LoginActivity" })
    }

    @Test
    fun enterOnTheLastPageGoesToLogin() {
        val activity = Robolectric.buildActivity(GuidePageActivity::class.java).setup().get()
        val enter = activity.findViewById<View>(R.id.btn_guide_enter)
        assertEquals(3, pager(activity, R.id.banner_guide_background).adapter!!.count)
        assertEquals(View.GONE, enter.visibility)
        // Only the foreground pager is moved. After the 1000 ms advance, the background pager
        // sitting on page 2 proves the two are linked.
        pager(activity, R.id.banner_guide_foreground).currentItem = 2
        Screen.advance(1000)
        assertEquals(2, pager(activity, R.id.banner_guide_background).currentItem)
        assertEquals(View.VISIBLE, enter.visibility)
        assertEquals(View.GONE, activity.findViewById<View>(R.id.tv_guide_skip).visibility)
        enter.performClick()
        leftForLogin(activity)
    }

    @Test
    fun skipGoesToLogin() {
        val activity = Robolectric.buildActivity(GuidePageActivity::class.java).setup().get()
        activity.findViewById<View>(R.id.tv_guide_skip).performClick()
        leftForLogin(activity)
    }
}
