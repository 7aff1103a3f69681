/*
 * Checks the feedback history list. A feedback with two photos is first sent through
 * FeedbackSubmitModelImpl directly. Then the activity's right navigation icon opens the list,
 * which must show that item first and the stub's earlier item, with its reply, second. The
 * thumbnail is checked by its pixel color because the image arrives only after the rows bind. Back
 * must bring the form back.
 */
package com.valdato.moduleuser.feedback.feedbacklistfragment.view

import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.drawable.BitmapDrawable
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.common.DataCallback
import com.valdato.moduleuser.R
import com.valdato.moduleuser.feedback.MyFeedBackActivity
import feedback.submit.model.FeedbackSubmitModelImpl
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import start.Screen
import java.io.File
import start.StubServerRule

/** The feedback screen's right icon lists the user's feedback with its photos (served) and replies; back returns to the form. */
@RunWith(RobolectricTestRunner::class)
class FeedBackListFragmentTest {
    @get:Rule
    val backend = StubServerRule()

    @Before
    fun setUp() {
        Screen.logIn("zhangsan", "abc12345")
    }

    @Test
    fun rightIconListsTheFeedbackWithPhotosAndReply() {
        val photo = File(RuntimeEnvironment.getApplication().cacheDir, "p.jpg")
        // An 8x8 solid red JPEG; the same path is sent twice, which gives the item two photos.
        photo.outputStream().use { Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).apply { eraseColor(Color.RED) }.compress(Bitmap.CompressFormat.JPEG, 90, it) }
        var sent = false
        FeedbackSubmitModelImpl().submitFeedback(listOf(photo.path, photo.path), "卡顿", "列表滑动时卡顿", object : DataCallback<String> {
            override fun onSuccess(data: String?) { sent = true }
            override fun onFail(msg: String?) {}
        })
        // sent flips only in onSuccess; waiting makes sure the item exists before the list asks
        // for it.
        assertTrue(Screen.waitFor({ sent }, 5000))

        val screen = Robolectric.buildActivity(MyFeedBackActivity::class.java).setup().visible().get()
        screen.findViewById<View>(R.id.navigation_right).performClick()
        Screen.advance(16)
        val rv = screen.findViewById<RecyclerView>(R.id.recyFeedback)
        // Each poll moves the clock one frame; the list counts as ready once both rows are bound,
        // shown by the second row having its title view.
        assertTrue(Screen.waitFor({ Screen.advance(16); rv.childCount == 2 && rv.getChildAt(1).findViewById<View>(R.id.text_feedbacktitle) != null }, 5000))
        val latest = rv.getChildAt(0)
        assertEquals("列表滑动时卡顿", latest.findViewById<TextView>(R.id.text_feedbacktitle).text.toString())
        // The new item has no reply, so its reply block is gone.
        assertEquals(View.GONE, latest.findViewById<View>(R.id.llReply).visibility)
        // Two photos were sent, so the item's image list has two entries.
        assertEquals(2, latest.findViewById<RecyclerView>(R.id.recy_image).adapter!!.itemCount)
        val thumb = latest.findViewById<RecyclerView>(R.id.recy_image).getChildAt(0).findViewById<ImageView>(R.id.image_add)
        // The center pixel's red channel above 200 shows that the red photo was loaded into the
        // thumbnail, with room for JPEG loss.
        assertTrue(Screen.waitFor({
            Screen.advance(16)
            (thumb.drawable as? BitmapDrawable)?.bitmap?.let { Color.red(it.getPixel(it.width / 2, it.height / 2)) > 200 } == true
        }, 5000))
        val earlier = rv.getChildAt(1)
        assertEquals("收不到新消息的提醒", earlier.findViewById<TextView>(R.id.text_feedbacktitle).text.toString())
        assertEquals("回复:", earlier.findViewById<TextView>(R.id.text_feedbackreply).text.toString())
        assertEquals("已修复，请更新到最新版本", earlier.findViewById<TextView>(R.id.text_replycontent).text.toString())

        // Back closes the list, and the form's content field shows again.
        screen.onBackPressed()
        Screen.advance(16)
        assertTrue(screen.findViewById<View>(R.id.edit_content).isShown)
    }
}
