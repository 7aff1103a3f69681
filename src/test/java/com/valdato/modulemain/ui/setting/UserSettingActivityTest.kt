/*
 * Drives the avatar change end to end against the stub server: log in, open the Mine tab, go to
 * user settings, pick an album picture, crop it, and check what the server stores and what the tab
 * shows. Each screen is built from the intent the previous one started, so the flow runs through
 * the real extras. The Album provider and a registered input stream stand in for the media store.
 * Album.picture is a shared static field and must be written before the picked uri is delivered.
 */
package com.valdato.modulemain.ui.setting

import android.Manifest
import android.app.Activity
import android.content.ContentProvider
import android.content.ContentValues
import android.content.Intent
import android.database.MatrixCursor
import android.graphics.Bitmap
import android.graphics.Color
import android.net.Uri
import android.provider.MediaStore
import android.view.View
import android.widget.RadioButton
import androidx.fragment.app.DialogFragment
import com.valdato.modulemain.R
import com.valdato.modulemain.ui.fragment.mine.ClipImageActivity
import com.valdato.modulemain.ui.fragment.mine.MineFragment
import com.valdato.modulemain.ui.main.HomeActivity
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

/** A new avatar from an album picture, cropped, compressed and stored by the server. */
@RunWith(RobolectricTestRunner::class)
class UserSettingActivityTest {
    /**
     * Gives the test a fresh stub server that the app's requests reach; server below reads it
     * through the rule.
     */
    @get:Rule
    val backend = StubServerRule()
    private val server get() = backend.server

    /** The album: one picture, its file path in _data as the media store gives it; its bytes are the registered stream. */
    class Album : ContentProvider() {
        /**
         * Answers a query with a one-column cursor holding the picture's path, whatever the uri,
         * projection or selection. The other overrides return empty or fixed values, so the
         * provider can only be read.
         */
        override fun onCreate() = true
        override fun query(uri: Uri, p: Array<String>?, s: String?, a: Array<String>?, o: String?) =
            MatrixCursor(arrayOf(MediaStore.Images.Media.DATA)).apply { addRow(arrayOf(picture.path)) }
        override fun getType(uri: Uri) = "image/png"
        override fun insert(uri: Uri, values: ContentValues?): Uri? = null
        override fun delete(uri: Uri, s: String?, a: Array<String>?) = 0
        override fun update(uri: Uri, v: ContentValues?, s: String?, a: Array<String>?) = 0

        companion object {
            lateinit var picture: File
        }
    }

    @Test
    fun albumPictureBecomesTheAvatarOnTheServerAndTheMineTab() {
        Screen.logIn("zhangsan", "abc12345")
        val home = Robolectric.buildActivity(HomeActivity::class.java).setup().get()
        home.findViewById<RadioButton>(R.id.rbMine).performClick()
        // Asks the fragment manager again on each call because the MineFragment may not be
        // attached right after the tab click.
        fun mine() = home.supportFragmentManager.fragments.filterIsInstance<MineFragment>().firstOrNull()
        // Polls until the tab has loaded the logged-in user, up to the 10000 limit, and fails
        // otherwise.
        assertTrue(Screen.waitFor({ mine()?.mUser != null }, 10000))
        val mine = mine()!!
        home.click(R.id.llyt_info)
        // Builds the settings screen from the intent HomeActivity started, so it receives whatever
        // extras the tap put there.
        val setting = Robolectric.buildActivity(UserSettingActivity::class.java, shadowOf(home.application).nextStartedActivity).setup().get()

        shadowOf(setting.application).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.INTERNET,
            Manifest.permission.ACCESS_NETWORK_STATE, Manifest.permission.ACCESS_WIFI_STATE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.READ_PHONE_STATE)
        setting.click(R.id.llyt_head)
        Screen.advance(100)
        // The 100 advance lets the picker's fragment transaction commit before it is looked up by
        // its "image" tag.
        val picker = setting.supportFragmentManager.findFragmentByTag("image") as DialogFragment
        picker.requireView().findViewById<View>(R.id.tv_bendi).performClick()
        val pick = shadowOf(setting).nextStartedActivityForResult
        assertEquals(Intent.ACTION_PICK, pick.intent.action)

        // An 800×600 solid blue PNG in the cache directory serves as the album picture.
        Album.picture = File(setting.cacheDir, "album.png")
        Album.picture.outputStream().use {
            Bitmap.createBitmap(800, 600, Bitmap.Config.ARGB_8888).apply { eraseColor(Color.BLUE) }
                .compress(Bitmap.CompressFormat.PNG, 100, it)
        }
        Robolectric.buildContentProvider(Album::class.java).create("media")
        val uri = Uri.parse("content://media/external/images/media/1")
        // The resolver serves the picture's bytes for this uri, while the provider answers path
        // queries for it.
        shadowOf(setting.contentResolver).registerInputStreamSupplier(uri) { Album.picture.inputStream() }
        // Delivering RESULT_OK with the picked uri makes the settings screen start the crop screen
        // read next.
        shadowOf(setting).receiveResult(pick.intent, Activity.RESULT_OK, Intent().setData(uri))

        val crop = shadowOf(setting).nextStartedActivityForResult
        val clip = Robolectric.buildActivity(ClipImageActivity::class.java, crop.intent).setup().get()
        clip.click(R.id.bt_ok)
        assertTrue(clip.isFinishing)
        // Passes the crop screen's recorded result code and intent back to settings as the answer
        // to its crop request.
        shadowOf(setting).receiveResult(crop.intent, shadowOf(clip).resultCode, shadowOf(clip).resultIntent)

        val account = server.accounts.byId("1")
        // Each poll advances 100 so posted work keeps running, until the account has an image path
        // or the 20000 limit passes.
        assertTrue(Screen.waitFor({ Screen.advance(100); account.imagePath.isNotEmpty() }, 20000))
        val stored = server.profiles.image(account.imagePath)
        assertEquals(0xFF.toByte(), stored[0])
        assertEquals(0xD8.toByte(), stored[1])
        assertTrue(Screen.waitFor({ mine.mUser?.image == account.imagePath }, 5000))
    }
}
