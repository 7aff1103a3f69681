/*
 * Maps a tab gravity name to an Android Gravity constant by comparing it with each TabGravity
 * value's string in turn. Anything unmatched falls back to Gravity.LEFT. equals is called on the
 * enum's value, so a null input fails each match and gets the default.
 */
package app.ui.tabs;

import android.util.Log;
import android.view.Gravity;

public class TabGravityParser {
    public static int getGravity(String tabGravity) {
        if (TabGravity.center.getGravity().equals(tabGravity)) {
            Log.e("tabGravity", "center");
            return Gravity.CENTER;
        } else if (TabGravity.left.getGravity().equals(tabGravity)) {
            Log.e("tabGravity", "left");
            // left maps to the layout-relative START, while the default branch returns the
            // absolute LEFT.
            return Gravity.START;
        } else if (TabGravity.right.getGravity().equals(tabGravity)) {
            Log.e("tabGravity", "right");
            return Gravity.END;
        } else if (TabGravity.center_vertical.getGravity().equals(tabGravity)) {
            return Gravity.CENTER_VERTICAL;
        } else if (TabGravity.center_horizontal.getGravity().equals(tabGravity)) {
            return Gravity.CENTER_HORIZONTAL;
        } else {
            Log.e("tabGravity", "default");
            return Gravity.LEFT;
        }
    }
}
