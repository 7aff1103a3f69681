/*
 * Shows a non-cancellable dialog with a percent label above a horizontal bar, then starts a
 * download of the given address. AppUpdater reports back through this dialog's listener methods,
 * which move the bar and the label and dismiss the dialog when the download ends.
 */
package com.valdato.modulecommon.utils.update

import android.app.Dialog
import android.content.Context
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import app.update.AppUpdater

/**
 * Downloads the new version's package with AppUpdater and shows its progress.
 */
class UpdateProgressDialog(context: Context) : Dialog(context), AppUpdater.UpdateListener {
    /**
     * A max of 100 lets each reported progress be set directly as a percent.
     */
    private val progressBar = ProgressBar(context, null, android.R.attr.progressBarStyleHorizontal).apply { max = 100 }
    private val status = TextView(context)

    init {
        setTitle("正在下载")
        setCancelable(false)
        // 16dp in pixels, e.g. 48 at density 3.
        val padding = (16 * context.resources.displayMetrics.density).toInt()
        setContentView(LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            setPadding(padding, padding, padding, padding)
            addView(status)
            addView(progressBar)
        })
    }

    fun start(url: String) {
        show()
        AppUpdater(context, this).startDownload(url)
    }

    override fun onUpdateStart() {
        status.text = "0%"
    }

    override fun onUpdateProgress(progress: Int) {
        progressBar.progress = progress
        status.text = "$progress%"
    }

    override fun onUpdateEnd() {
        dismiss()
    }
}
