/*
 * Exercises HomeActivity's tabs against the stub server. Goods rows appear only after the list is
 * measured and laid out by hand, because Robolectric does not lay out views on its own. Tabs other
 * than home show a login dialog when logged out. Both its buttons leave the home tab checked, and
 * the positive button also starts LoginActivity with "from" set to "3". The last test recreates
 * the activity after switching to Mine and checks that only HomeFragment is visible in the content
 * container.
 */
package com.valdato.modulemain.ui.main

import android.Manifest
import android.content.Intent
import android.view.View
import android.widget.RadioButton
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.valdato.modulemain.R
import com.valdato.moduleuser.login.mvp.LoginActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import start.Screen
import start.StubServerRule

/** The home tab lists the server's goods; the other tabs need a login first; a row's call dials its seller; a recreated screen shows one tab. */
@RunWith(RobolectricTestRunner::class)
class HomeActivityTest {
    @get:Rule
    val backend = StubServerRule()

    @Test
    fun homeTabListsTheGoodsOnSale() {
        val home = Robolectric.buildActivity(HomeActivity::class.java).setup().get()
        val list = home.findViewById<RecyclerView>(R.id.rv)
        // Rows arrive asynchronously. At least three must be present before layout, or the
        // expected title may not be bound yet.
        assertTrue(Screen.waitFor({ (list.adapter?.itemCount ?: 0) >= 3 }, 10000))
        // Without this manual measure and layout, the RecyclerView creates no child views and
        // Screen.texts finds nothing.
        list.measure(0, 0)
        list.layout(0, 0, 1080, 1920)
        assertTrue(Screen.texts(list).contains("乌拉圭牛腩"))
    }

    @Test
    fun loggedOutTabAsksForLoginAndCancelKeepsHome() {
        val home = Robolectric.buildActivity(HomeActivity::class.java).setup().get()
        home.findViewById<RadioButton>(R.id.rbMine).performClick()
        val dialog = Screen.dialog()!!
        assertEquals("浏览当前内容需登录!", dialog.findViewById<TextView>(R.id.tv_choose_content).text.toString())
        dialog.findViewById<TextView>(R.id.tv_choose_negative).performClick()
        assertTrue(home.findViewById<RadioButton>(R.id.rbHome).isChecked)

        home.findViewById<RadioButton>(R.id.rbMine).performClick()
        Screen.dialog()!!.findViewById<TextView>(R.id.tv_choose_positive).performClick()
        assertTrue(home.findViewById<RadioButton>(R.id.rbHome).isChecked)
        // generateSequence drains every queued intent until nextStartedActivity returns null.
        // single then requires exactly one LoginActivity launch among them.
        val started = generateSequence { shadowOf(home.application).nextStartedActivity }.toList()
        val login = started.single { it.component?.className == LoginActivity::class.java.name }
        assertEquals("3", login.getStringExtra("from"))
    }

    @Test
    fun homeRowCallDialsTheSeller() {
        Screen.logIn("zhangsan", "abc12345")
        val home = Robolectric.buildActivity(HomeActivity::class.java).setup().get()
        // Dialling needs the phone permissions, so they are granted before the row is clicked.
        shadowOf(home.application).grantPermissions(Manifest.permission.CALL_PHONE, Manifest.permission.READ_PHONE_STATE)
        val list = home.findViewById<RecyclerView>(R.id.rv)
        assertTrue(Screen.waitFor({ (list.adapter?.itemCount ?: 0) >= 3 }, 10000))
        list.measure(0, 0)
        list.layout(0, 0, 1080, 1920)
        val row = (0 until list.childCount).map { list.getChildAt(it) }.single { Screen.texts(it).contains("乌拉圭牛腩") }
        Screen.advance(600)
        row.findViewById<View>(R.id.tv_call).performClick()
        var dial: Intent? = null
        // Polls started intents until one is ACTION_DIAL. Any other intents taken off the queue
        // along the way are dropped.
        assertTrue(Screen.waitFor({ dial = shadowOf(home.application).nextStartedActivity; dial?.action == Intent.ACTION_DIAL }, 5000))
        assertEquals("tel:13800000002", dial!!.data.toString())
    }

    @Test
    fun aRecreatedHomeShowsTheHomeTabAlone() {
        // The stub server announces version "2.0". The test waits for text_new to become visible,
        // so the version check has finished before the recreate.
        backend.server.version("2.0", 0, "", "")
        Screen.logIn("zhangsan", "abc12345")
        val controller = Robolectric.buildActivity(HomeActivity::class.java).setup()
        controller.get().findViewById<RadioButton>(R.id.rbMine).performClick()
        assertTrue(Screen.waitFor({ controller.get().findViewById<View>(R.id.text_new).visibility == View.VISIBLE }, 5000))
        val home = controller.recreate().get()
        Screen.advance(600)
        // Only fragments in fragment_content that are not hidden count as shown. Exactly one,
        // HomeFragment, must remain, even though Mine was selected before the recreate.
        val shown = home.supportFragmentManager.fragments.filter { it.id == R.id.fragment_content && !it.isHidden }
        assertEquals(listOf("HomeFragment"), shown.map { it.javaClass.simpleName })
    }
}
