package com.valdato.moduleuser.feedback.feedbacklistfragment.view

import android.graphics.Bitmap
import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.RecyclerView
import app.common.DataCallback
import com.valdato.moduleuser.R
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

/** J29: the user's feedback with its photos and the reply to it. */
@RunWith(RobolectricTestRunner::class)
class FeedBackListFragmentTest {
    /** A plain screen to host the list in (no screen of the app hosts it). */
    class Host : AppCompatActivity() {
        override fun onCreate(savedInstanceState: Bundle?) {
            setTheme(com.valdato.modulemain.R.style.AppTheme)
            super.onCreate(savedInstanceState)
        }
    }

    @get:Rule
    val backend = StubServerRule()
    private val server get() = backend.server

    @Before
    fun setUp() {
        Screen.logIn("zhangsan", "abc12345")
    }

    @Test
    fun listsTheUsersFeedbackWithPhotosAndReply() {
        val photo = File(RuntimeEnvironment.getApplication().cacheDir, "p.jpg")
        photo.outputStream().use { Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, it) }
        var sent = false
        FeedbackSubmitModelImpl().submitFeedback(listOf(photo.path, photo.path), "卡顿", "列表滑动时卡顿", object : DataCallback<String> {
            override fun onSuccess(data: String?) { sent = true }
            override fun onFail(msg: String?) {}
        })
        assertTrue(Screen.waitFor({ sent }, 5000))
        server.feedback.reply(server.feedback.of("1").single().id, "已修复")

        val host = Robolectric.buildActivity(Host::class.java).setup().visible().get()
        val list = FeedBackListFragment()
        host.supportFragmentManager.beginTransaction().add(android.R.id.content, list).commitNow()
        val rv = host.findViewById<RecyclerView>(R.id.recyFeedback)
        assertTrue(Screen.waitFor({ Screen.advance(16); rv.getChildAt(0)?.findViewById<View>(R.id.text_feedbacktitle) != null }, 5000))
        val row = rv.getChildAt(0)
        assertEquals("列表滑动时卡顿", row.findViewById<TextView>(R.id.text_feedbacktitle).text.toString())
        assertEquals("回复:", row.findViewById<TextView>(R.id.text_feedbackreply).text.toString())
        assertEquals("已修复", row.findViewById<TextView>(R.id.text_replycontent).text.toString())
        assertEquals(2, row.findViewById<RecyclerView>(R.id.recy_image).adapter!!.itemCount)
    }
}
