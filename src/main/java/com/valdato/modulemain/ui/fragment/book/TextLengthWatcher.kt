/*
 * Shows a text's live length against a fixed 46 in the given TextView, for example 12/46 after
 * twelve characters.
 */
package com.valdato.modulemain.ui.fragment.book

import android.text.Editable
import android.text.TextWatcher
import android.widget.TextView

class TextLengthWatcher(private val textView: TextView) : TextWatcher {
    override fun afterTextChanged(editable: Editable?) {
    }

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
    }

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        // A null sequence leaves the counter unchanged.
        s?.let {
            textView.text = "${it.length}/46"
        }
    }
}
