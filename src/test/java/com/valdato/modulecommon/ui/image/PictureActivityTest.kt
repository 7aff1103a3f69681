/*
 * Opens PictureActivity on three URLs served by the stub server, all with the same bundled PNG,
 * starting at index 1, and checks the "i/n" counter and the long-press save. On the save path, a
 * long press on the current page opens a dialog. Its save entry starts BackgroundImgService with
 * the picture's URL. The test runs that service itself, then checks the toast, the file's bytes
 * under the public Pictures folder and a MediaStore row for it. When the storage permissions are
 * refused, no dialog appears and no service starts.
 */
package com.valdato.modulecommon.ui.image

import android.Manifest
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Environment
import android.provider.MediaStore
import android.widget.TextView
import androidx.viewpager.widget.ViewPager
import com.google.gson.Gson
import com.valdato.modulecommon.R
import com.valdato.modulecommon.entity.RecordFile
import com.valdato.modulecommon.service.BackgroundImgService
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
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

/** The pictures page by page with "i/n"; a long press saves the picture to the gallery folder. */
@RunWith(RobolectricTestRunner::class)
class PictureActivityTest {
    @get:Rule
    val backend = StubServerRule()
    private val server get() = backend.server
    /**
     * All three names serve these bytes, so the saved file can be compared byte for byte with this
     * array.
     */
    private val image = File("src/main/res/mipmap-xxhdpi/icon_pageone.png").readBytes()
    private val app get() = RuntimeEnvironment.getApplication()
    private val storage = arrayOf(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE)

    @Before
    fun setUp() {
        server.media.put("a.png", image).put("b.png", image).put("c.png", image)
    }

    private fun open(): PictureActivity {
        // Each picture is a RecordFile holding its full URL; the list reaches the activity as JSON
        // under "FileUrlList".
        val files = listOf("a.png", "b.png", "c.png").map { RecordFile(server.baseUrl() + "/media/" + it) }
        val intent = Intent(app, PictureActivity::class.java)
            .putExtra("FileUrlList", Gson().toJson(files)).putExtra("currentPosition", 1)
        return Robolectric.buildActivity(PictureActivity::class.java, intent).setup().get()
    }

    private fun longPressCurrent(activity: PictureActivity) {
        val pager = activity.findViewById<ViewPager>(R.id.viewPager)
        // Takes the page's view by the pager's current item out of the adapter's own list and
        // long-presses its photo view.
        activity.pagerAdapter.mListImageList[pager.currentItem].findViewById<android.view.View>(R.id.photoView).performLongClick()
        Screen.advance(100)
    }

    @Test
    fun longPressSavesThePictureToTheGallery() {
        val activity = open()
        val count = activity.findViewById<TextView>(R.id.tvImageCount)
        assertEquals("2/3", count.text.toString())
        // Moving to index 2 makes c.png the current picture, so it is the one the long press
        // saves.
        activity.findViewById<ViewPager>(R.id.viewPager).currentItem = 2
        assertEquals("3/3", count.text.toString())

        shadowOf(app).grantPermissions(*storage)
        longPressCurrent(activity)
        Screen.dialog()!!.findViewById<TextView>(R.id.tv_camara).performClick()
        val started = shadowOf(app).nextStartedService
        assertEquals(server.baseUrl() + "/media/c.png", started.getStringExtra("ImgUrlExtra"))

        // Robolectric records started services without running them, so the test builds the
        // IntentService from the recorded intent and delivers one start command.
        Robolectric.buildIntentService(BackgroundImgService::class.java, started).create().startCommand(0, 1)
        val saved = File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), "c.png")
        // The wait's result is not asserted; the toast text check below fails if no toast came.
        Screen.waitFor({ ShadowToast.getLatestToast() != null }, 10000)
        assertEquals("已保存在文件夹：" + saved.path, ShadowToast.getTextOfLatestToast())
        assertArrayEquals(image, saved.readBytes())
        // The saved picture must also be registered with MediaStore under its file name.
        val gallery = app.contentResolver.query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
            arrayOf(MediaStore.Images.Media.DISPLAY_NAME), null, null, null)!!
        assertTrue(gallery.moveToFirst())
        assertEquals("c.png", gallery.getString(0))
    }

    @Test
    fun refusedPermissionShowsNoSaveDialog() {
        val activity = open()
        longPressCurrent(activity)
        val asked = shadowOf(activity).lastRequestedPermission
        // Answers the activity's own permission request with DENIED for every permission it asked
        // for, as a refusal in the system dialog would.
        activity.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions,
            IntArray(asked.requestedPermissions.size) { PackageManager.PERMISSION_DENIED })
        Screen.advance(100)
        assertNull(Screen.dialog())
        assertNull(shadowOf(app).nextStartedService)
    }
}
