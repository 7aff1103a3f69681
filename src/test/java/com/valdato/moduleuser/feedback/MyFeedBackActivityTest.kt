/*
 * Drives the feedback form against a stub server. Each test logs in, opens the activity, fills the
 * title and content, and reads the toast that a submit leads to. photo writes small one-color
 * JPEGs into the cache dir. pick hands their paths back as the picker's result, and compressed
 * reads the fragment's private list of compressed copies by reflection. A test must wait for that
 * list to fill before it submits or compares uploaded bytes with what backend.server stored.
 */
package com.valdato.moduleuser.feedback

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.widget.EditText
import android.widget.GridView
import androidx.fragment.app.DialogFragment
import com.valdato.modulecommon.widget.imagepicker.activity.ImagePickerImagePickerActivity
import com.valdato.moduleuser.R
import com.valdato.moduleuser.feedback.feedbackfragment.view.FeedBackFragment
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import start.Screen
import java.io.File
import start.StubServerRule

/** Feedback with a title, the content and photos from the album, sent to the server. */
@RunWith(RobolectricTestRunner::class)
class MyFeedBackActivityTest {
    /**
     * JUnit builds a new test instance for each test, so each test gets its own StubServerRule and
     * server; server reads it through a getter on every use.
     */
    @get:Rule
    val backend = StubServerRule()
    private val server get() = backend.server

    @Before
    fun setUp() {
        // Every test needs a session; logIn drives the real login screen and throws if it has not
        // finished within 10 s.
        Screen.logIn("zhangsan", "abc12345")
    }

    private fun open(): Activity {
        val screen = Robolectric.buildActivity(MyFeedBackActivity::class.java).setup().visible().get()
        // One 16 ms frame lets layout and posted work run before a test reads views.
        Screen.advance(16)
        return screen
    }

    private fun photo(name: String, color: Int): String {
        val file = File(RuntimeEnvironment.getApplication().cacheDir, name)
        // A 40x30 bitmap filled with one color; the two tests' colors differ, so the two files'
        // bytes differ too.
        val bitmap = Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).apply { eraseColor(color) }
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.JPEG, 90, it) }
        return file.path
    }

    /** Taps the add cell, picks the album in the dialog, and returns these paths as the picker does. */
    private fun pick(screen: Activity, paths: List<String>) {
        val grid = screen.findViewById<GridView>(R.id.grid_image)
        // The add cell is the grid's last child: with no photos it is index 0, and after two
        // photos the count is 3 and it is index 2.
        val add = grid.childCount - 1
        grid.performItemClick(grid.getChildAt(add), add, add.toLong())
        Screen.advance(16)
        // The tap shows a DialogFragment tagged image; tv_bendi in it starts the picker activity
        // for a result.
        val dialog = (screen as MyFeedBackActivity).supportFragmentManager.findFragmentByTag("image") as DialogFragment
        dialog.requireView().findViewById<android.view.View>(R.id.tv_bendi).performClick()
        val started = shadowOf(screen).nextStartedActivityForResult
        assertEquals(ImagePickerImagePickerActivity::class.java.name, started.intent.component!!.className)
        // Delivers RESULT_OK with the paths as a string list under selectItems, the shape a real
        // pick returns.
        shadowOf(screen).receiveResult(started.intent, Activity.RESULT_OK,
            Intent().putStringArrayListExtra("selectItems", ArrayList(paths)))
    }

    private fun submit(screen: Activity): String? {
        // Reset first, so that only a toast raised by this submit counts; the clock is then moved
        // on 3.1 s before the tap.
        ShadowToast.reset()
        Screen.advance(3100)
        screen.findViewById<android.view.View>(R.id.text_submint).performClick()
        Screen.waitFor({ ShadowToast.getTextOfLatestToast() != null }, 5000)
        return ShadowToast.getTextOfLatestToast()
    }

    private fun compressed(screen: Activity): List<*> {
        val fragment = (screen as MyFeedBackActivity).supportFragmentManager.fragments.first { it is FeedBackFragment }
        // Reads FeedBackFragment's private field compressedPaths by reflection, so renaming or
        // retyping that field breaks these tests.
        return FeedBackFragment::class.java.getDeclaredField("compressedPaths").apply { isAccessible = true }.get(fragment) as List<*>
    }

    @Test
    fun submitsTextAndTwoPhotos() {
        val screen = open()
        screen.findViewById<EditText>(R.id.edit_title).setText("卡顿")
        screen.findViewById<EditText>(R.id.edit_content).setText("列表滑动时卡顿")
        pick(screen, listOf(photo("a.jpg", 0xFFFF0000.toInt()), photo("b.jpg", 0xFF0000FF.toInt())))
        // Two picked photos plus the add cell give 3.
        assertEquals(3, screen.findViewById<GridView>(R.id.grid_image).adapter.count)
        // The compressed list fills later, so the test waits for both entries before it submits.
        assertTrue(Screen.waitFor({ compressed(screen).size == 2 }, 5000))

        assertEquals("提交成功", submit(screen))
        assertTrue(screen.isFinishing)
        // The stub already holds one item for this user (blankContentIsNotSent expects a count of
        // 1), so first() has to be the one just sent.
        val item = server.feedback.of("1").first()
        assertEquals("卡顿", item.title)
        assertEquals("列表滑动时卡顿", item.desc)
        assertEquals(2, item.photos.size)
        for ((i, path) in compressed(screen).withIndex()) {
            // The uploaded bytes must equal the compressed files, in the same order, not the
            // original JPEGs.
            assertArrayEquals(File(path as String).readBytes(), item.photos[i].bytes)
        }
    }

    @Test
    fun contentPastTheLimitIsCutToAHundred() {
        val screen = open()
        val content = screen.findViewById<EditText>(R.id.edit_content)
        content.setText("长".repeat(150))
        // The field caps input at 100 characters: 150 typed, 100 kept, and the counter reads
        // 100/100.
        assertEquals(100, content.text.length)
        assertEquals("100/100", screen.findViewById<android.widget.TextView>(R.id.tv_num).text.toString())
    }

    @Test
    fun blankContentIsNotSent() {
        val screen = open()
        screen.findViewById<EditText>(R.id.edit_title).setText("标题")
        screen.findViewById<EditText>(R.id.edit_content).setText("   ")
        // Content of spaces only counts as empty and is refused before any request.
        assertEquals("请输入反馈内容", submit(screen))
        assertFalse(screen.isFinishing)
        // The count stays at the one item the stub started with.
        assertEquals(1, server.feedback.of("1").size)
    }

    @Test
    fun aRefusedSubmitShowsTheServersMessage() {
        // Ending the session on the server after the app has logged in makes the submit fail on
        // the server side; its message becomes the toast and the screen stays open.
        server.sessions.end("1")
        val screen = open()
        screen.findViewById<EditText>(R.id.edit_content).setText("内容")
        assertEquals("请先登录", submit(screen))
        assertFalse(screen.isFinishing)
    }
}
