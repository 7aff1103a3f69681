package start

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
