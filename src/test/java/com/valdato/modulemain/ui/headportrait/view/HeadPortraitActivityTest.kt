/*
 * Drives the avatar screen in two steps. First, the "拍照" entry must start a camera capture whose
 * output Uri comes from the app's FileProvider authority. Second, the local-album entry goes
 * through picking, cropping and uploading. The choose lambda opens the right-hand menu image on
 * the NavigationBar, clicks an entry in the DialogFragment tagged "image", and returns the
 * activity started for a result. Results are passed back by hand, from the album pick and then
 * from ClipImageActivity. The test then waits until the stub server's account has an image path
 * and the ObjectBox user row points at it.
 */
package com.valdato.modulemain.ui.headportrait.view

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.provider.MediaStore
import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import androidx.fragment.app.DialogFragment
import com.valdato.modulecommon.widget.actionbar.NavigationBar
import com.valdato.moduledatabase.ObjectBox
import com.valdato.moduledatabase.User
import com.valdato.modulemain.R
import com.valdato.modulemain.ui.fragment.mine.ClipImageActivity
import com.valdato.modulemain.ui.setting.UserSettingActivityTest.Album
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import start.Screen
import java.io.File
import start.StubServerRule
import start.click

/** By its route: 拍照 opens the camera on a file Uri; an album picture, cropped, uploaded to the file center and set as the avatar. */
@RunWith(RobolectricTestRunner::class)
class HeadPortraitActivityTest {
    @get:Rule
    val backend = StubServerRule()
    private val server get() = backend.server

    @Test
    fun albumPictureIsUploadedAndSetAsTheAvatar() {
        Screen.logIn("zhangsan", "abc12345")
        val screen = Robolectric.buildActivity(HeadPortraitActivity::class.java).setup().get()
        // The camera and storage permissions are granted before any menu click, so the entries can
        // start their activities.
        shadowOf(screen.application).grantPermissions(Manifest.permission.INTERNET, Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.ACCESS_NETWORK_STATE, Manifest.permission.CAMERA)
        val bar = screen.findViewById<NavigationBar>(R.id.navigationBar)
        // single requires exactly one ImageView aligned to the parent's right, which is the menu
        // button. Each 100 ms advance lets the dialog show, and then lets the click start its
        // activity.
        val choose = { entry: Int ->
            (0 until bar.childCount).map { bar.getChildAt(it) }.filterIsInstance<ImageView>()
                .single { (it.layoutParams as RelativeLayout.LayoutParams).getRule(RelativeLayout.ALIGN_PARENT_RIGHT) != 0 }
                .performClick()
            Screen.advance(100)
            (screen.supportFragmentManager.findFragmentByTag("image") as DialogFragment)
                .requireView().findViewById<View>(entry).performClick()
            Screen.advance(100)
            shadowOf(screen).nextStartedActivityForResult
        }
        val camera = choose(R.id.tv_camara).intent
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.action)
        assertEquals("com.valdato.intelligentbus.fileprovider", camera.getParcelableExtra<Uri>(MediaStore.EXTRA_OUTPUT)!!.authority)
        // The pick request is kept so that its intent can be answered through receiveResult below.
        val pick = choose(R.id.tv_bendi)

        // Album comes from UserSettingActivityTest. Its picture must be written, here as a 640×480
        // PNG, before the provider is created and before the content Uri is opened.
        Album.picture = File(screen.cacheDir, "album.png")
        Album.picture.outputStream().use { Bitmap.createBitmap(640, 480, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it) }
        Robolectric.buildContentProvider(Album::class.java).create("media")
        val uri = Uri.parse("content://media/external/images/media/2")
        // Registers a stream supplier, so opening this content Uri through the screen's resolver
        // reads the PNG file.
        shadowOf(screen.contentResolver).registerInputStreamSupplier(uri) { Album.picture.inputStream() }
        shadowOf(screen).receiveResult(pick.intent, Activity.RESULT_OK, Intent().setData(uri))
        val crop = shadowOf(screen).nextStartedActivityForResult
        val clip = Robolectric.buildActivity(ClipImageActivity::class.java, crop.intent).setup().get()
        clip.click(R.id.bt_ok)
        // Robolectric does not pass results between activities. The crop screen's result code and
        // intent are therefore copied into the avatar screen, which starts the upload.
        shadowOf(screen).receiveResult(crop.intent, shadowOf(clip).resultCode, shadowOf(clip).resultIntent)

        val account = server.accounts.byId("1")
        // Each poll advances the scheduler by 100 ms, so the upload's queued work runs. The test
        // waits at most 20 s for the server to store a path.
        assertTrue(Screen.waitFor({ Screen.advance(100); account.imagePath.isNotEmpty() }, 20000))
        val stored = ObjectBox.boxStore.boxFor(User::class.java).all.single { it.user_id == "1" }
        // The local user row found for user_id "1" must come to hold an image ending in the
        // server's path. This shows that the upload result was saved to ObjectBox as well as sent.
        assertTrue(Screen.waitFor({ ObjectBox.boxStore.boxFor(User::class.java).get(stored.tableID).image?.endsWith(account.imagePath) == true }, 5000))
        assertEquals(0xD8.toByte(), server.profiles.image(account.imagePath)[1])
    }
}
