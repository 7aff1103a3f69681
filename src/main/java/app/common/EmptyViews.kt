/*
 * Inflates the shared empty_nodata_view layout as a placeholder for empty screens; one variant
 * returns it unchanged, the other first writes a possibly null message into its text_content
 * label.
 */
package app.common

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView

import com.valdato.modulecommon.R

import app.util.emptyValue

object EmptyViews {

    fun getNoDataView(context: Context): View {
        val layoutInflater = LayoutInflater.from(context)
        // With a null parent, the root's layout params are dropped until the caller adds the view.
        return layoutInflater.inflate(R.layout.empty_nodata_view, null)
    }

    fun getEmptyView(context: Context, strEmpty: String?): View {
        val layoutInflater = LayoutInflater.from(context)
        val view = layoutInflater.inflate(R.layout.empty_nodata_view, null)
        val textView = view.findViewById<TextView>(R.id.text_content)
        textView.text = String.emptyValue(strEmpty)
        return view
    }
}
