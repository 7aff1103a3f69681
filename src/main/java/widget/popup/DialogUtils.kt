package widget.popup

import android.app.Dialog
import android.content.Context
import android.content.DialogInterface
import androidx.appcompat.app.AlertDialog

object DialogUtils {
    /** The "update now" button's index, as the callers test it. */
    const val UPDATE_NOW = 1

    /** The "later" button's index, as the callers test it. */
    const val LATER = 1001

    /**
     * The new-version dialog. A forced update (upgradeType 2) has no "later" button and can't be
     * cancelled; the listener is told which button was clicked.
     */
    @JvmStatic
    fun showUpdateVersionDialog(
        context: Context, upgradeType: Int, updatedMessage: String?, versionName: String,
        listener: DialogInterface.OnClickListener
    ): Dialog {
        val forced = upgradeType == 2
        val builder = AlertDialog.Builder(context)
            .setTitle("发现新版本 v$versionName")
            .setMessage(updatedMessage ?: "")
            .setCancelable(!forced)
            .setPositiveButton("立即更新") { dialog, _ -> listener.onClick(dialog, UPDATE_NOW) }
        if (!forced) {
            builder.setNegativeButton("以后再说") { dialog, _ -> listener.onClick(dialog, LATER) }
        }
        return builder.show()
    }
}
