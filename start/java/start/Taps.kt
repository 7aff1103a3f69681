package start

import android.Manifest
import android.app.Activity
import android.view.View
import android.widget.EditText
import android.widget.TextView

/** What a test does on a screen as the user would: type into a field, tap a view, read a text. */

fun Activity.type(id: Int, text: String) = findViewById<EditText>(id).setText(text)

/** Taps the view once the app's double-tap guard (500 ms) has passed. */
fun Activity.click(id: Int) {
    Screen.advance(600)
    findViewById<View>(id).performClick()
}

fun Activity.text(id: Int) = findViewById<TextView>(id).text.toString()

/**
 * Grants what a screen asks before it opens the camera. FileProvider caches its roots by authority, and an earlier
 * test's temporary storage folder is gone, so the cache is dropped too.
 */
fun grantCamera() {
    (androidx.core.content.FileProvider::class.java.getDeclaredField("sCache").apply { isAccessible = true }.get(null) as MutableMap<*, *>).clear()
    org.robolectric.Shadows.shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).grantPermissions(
        Manifest.permission.CAMERA, Manifest.permission.INTERNET, Manifest.permission.ACCESS_NETWORK_STATE,
        Manifest.permission.ACCESS_WIFI_STATE, Manifest.permission.WRITE_EXTERNAL_STORAGE,
        Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.READ_PHONE_STATE)
}
