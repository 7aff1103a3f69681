/*
 * Walks the organisation directory screens the way ARouter opens them. Each navigation only
 * records an intent; started() checks that intent's target class and builds that activity from it.
 * Text is found by a depth-first walk of the view tree, and until() polls for up to 5 seconds,
 * moving the clock 16 ms before each check. The tests go one level down and open a person, search
 * by keyword (including a group the stub server does not have), and check the dial intent and the
 * no-number toast.
 */
package com.valdato.modulemain.ui.bookChild

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.arouter.launcher.ARouter
import com.valdato.modulecommon.entity.GroupData
import com.valdato.modulecommon.entity.LinkManBean
import com.valdato.modulemain.R
import com.valdato.modulemain.ui.booksearch.SearchContactsActivity
import com.valdato.modulemain.ui.contact.ContactDetailsActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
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
import start.StubServerRule

/** The organisation directory: one level down, a search by name, a contact's details and the dialler. */
@RunWith(RobolectricTestRunner::class)
class BookChildrenGroupActivityTest {
    @get:Rule
    val backend = StubServerRule()
    private val app get() = RuntimeEnvironment.getApplication()

    /** Starts the screen the app asked ARouter for. */
    private fun <T : Activity> started(type: Class<T>): T {
        // nextStartedActivity takes the next recorded intent, so a wrong route fails here rather
        // than as a missing view later.
        val intent = shadowOf(app).nextStartedActivity
        assertEquals(type.name, intent.component!!.className)
        // visible() shows the window after setup, as on a device, before its rows are searched and
        // tapped.
        return Robolectric.buildActivity(type, intent).setup().visible().get()
    }

    private fun find(root: View, text: String): View? {
        // Only a TextView whose whole text equals the string matches; children are searched in
        // index order and the first match wins.
        if (root is TextView && root.text.toString() == text) return root
        if (root is ViewGroup) for (i in 0 until root.childCount) find(root.getChildAt(i), text)?.let { return it }
        return null
    }

    /**
     * Each poll first moves the clock 16 ms so posted work and server answers are handled before
     * the condition is read.
     */
    private fun until(condition: () -> Boolean) = assertTrue(Screen.waitFor({ Screen.advance(16); condition() }, 5000))

    /** Taps the list row that shows this text. */
    private fun tapRow(screen: Activity, text: String) {
        until { find(screen.window.decorView, text) != null }
        var row = find(screen.window.decorView, text)!!
        // Climbs from the matched text up to the direct child of a RecyclerView, the row that
        // takes the click; the text must sit inside a list row.
        while (row.parent !is RecyclerView) row = row.parent as View
        row.performClick()
    }

    @Test
    fun goesOneLevelDownAndOpensAPerson() {
        ARouter.getInstance().build("/book/BookChildrenGroupActivity").withSerializable("GroupData", GroupData("总公司", "01", "1")).navigation()
        val screen = started(BookChildrenGroupActivity::class.java)
        until { find(screen.window.decorView, "王总") != null }
        assertNotNull(find(screen.window.decorView, "技术部"))

        tapRow(screen, "运营部")
        // The wait needs a child of the chosen department to appear and a top-level entry to
        // vanish, so it cannot pass on the old list.
        until { find(screen.window.decorView, "调度组") != null && find(screen.window.decorView, "王总") == null }
        assertNotNull(find(screen.window.decorView, "李运营"))
        // The hierarchy bar holds one entry for each level visited: the top group and the
        // department.
        assertEquals(2, screen.findViewById<RecyclerView>(R.id.ryGroupHierarchy).adapter!!.itemCount)

        tapRow(screen, "赵调度")
        val details = started(ContactDetailsActivity::class.java)
        assertEquals("13900000003", details.findViewById<TextView>(R.id.tvContactsPhone).text.toString())
    }

    @Test
    fun aSearchFindsOnePersonOrSaysWhyNot() {
        ARouter.getInstance().build("/book/SearchContactsActivity").navigation()
        val screen = started(SearchContactsActivity::class.java)
        screen.findViewById<EditText>(R.id.etKeyWord).setText("调度")
        // Waits on the activity's result list, so exactly one match is known before its name is
        // read.
        until { screen.linkManList.size == 1 }
        assertEquals("赵调度", screen.linkManList[0].personName)

        screen.findViewById<EditText>(R.id.etKeyWord).setText("无此人")
        until { screen.findViewById<TextView>(R.id.msg)?.text?.toString() == "暂无数据" }

        // A second search screen for a group the server rejects shows the empty_error text, and
        // the server's message arrives as a toast.
        ARouter.getInstance().build("/book/SearchContactsActivity").withSerializable("GroupData", GroupData("撤销部门", "09", "9")).navigation()
        val gone = started(SearchContactsActivity::class.java)
        until { gone.findViewById<TextView>(R.id.msg)?.text?.toString() == app.getString(R.string.empty_error) }
        assertEquals("机构不存在", ShadowToast.getTextOfLatestToast())
    }

    private fun details(name: String, mobile: String?): ContactDetailsActivity {
        // The contact is built here, so the work number and mobile the screen shows come from this
        // bean.
        val person = LinkManBean().apply { personName = name; this.mobile = mobile; workNo = "B101" }
        ARouter.getInstance().build("/book/ContactDetailsActivity").withSerializable("LinkManBean", person).navigation()
        return started(ContactDetailsActivity::class.java)
    }

    @Test
    fun detailsDialTheNumberOrSayThereIsNone() {
        // Granted first, so the tap leads straight to the dial intent instead of a permission
        // request.
        shadowOf(app).grantPermissions(Manifest.permission.CALL_PHONE, Manifest.permission.READ_PHONE_STATE)
        var screen = details("赵调度", "13900000003")
        assertEquals("B101", screen.findViewById<TextView>(R.id.tvContactsWorkNo).text.toString())
        screen.findViewById<View>(R.id.ivCallPhone).performClick()
        Screen.advance(16)
        val dial = shadowOf(app).nextStartedActivity
        assertEquals(Intent.ACTION_DIAL, dial.action)
        // ACTION_DIAL with a tel: URI only opens the dialler with the number filled in.
        assertEquals("tel:13900000003", dial.data.toString())

        // An empty mobile string counts as having no number.
        screen = details("钱技术", "")
        // Clears earlier toasts so only this tap's toast is read.
        ShadowToast.reset()
        screen.findViewById<View>(R.id.ivCallPhone).performClick()
        assertEquals("暂无电话", ShadowToast.getTextOfLatestToast())
        assertNull(shadowOf(app).nextStartedActivity)
    }
}
