/*
 * Wraps a Dialog built from a custom style and the loading_dialog layout, centered on screen, with
 * a message and an animated indicator. The constructor sets the message once; show starts the
 * indicator, cancel dismisses, and setMessage swaps the text later.
 */
package app.ui.loading;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.widget.TextView;

import com.wang.avi.AVLoadingIndicatorView;
import com.valdato.modulecommon.R;

import java.util.Objects;

import app.util.StringUtils;

/**
 * 加载框
 */
public class LoadingDialog {

    public Dialog dialog;
    public AVLoadingIndicatorView loadingIndicator;

    public LoadingDialog(Context context, String msg) {
        dialog = new Dialog(context, R.style.CustomProgressDialog);
        dialog.setContentView(R.layout.loading_dialog);
        // requireNonNull throws a NullPointerException at construction if the dialog has no
        // window, rather than failing later.
        Objects.requireNonNull(dialog.getWindow()).getAttributes().gravity = Gravity.CENTER;
        TextView txtTitle = dialog.findViewById(R.id.id_tv_loadingmsg);
        // Touches outside the dialog do not dismiss it, so it stays up until cancel is called.
        dialog.setCanceledOnTouchOutside(false);
        if (txtTitle != null) {
            // When StringUtils.isEmpty reports msg empty, a default loading text is shown instead.
            if (!StringUtils.isEmpty(msg)) {
                txtTitle.setText(msg);
            } else {
                txtTitle.setText("加载中...");
            }
        }
    }

    public void onWindowFocusChanged(boolean hasFocus) {
        if (dialog == null) {
            return;
        }
    }


    /**
     * 取消加载框
     */
    public void cancel() {
        // Dismisses only while showing, so repeated calls are harmless.
        if (isShow()) {
            dialog.dismiss();
        }
    }

    /**
     * 判断是否正在显示
     */
    public boolean isShow() {
        return dialog.isShowing();
    }

    /**
     * 开启加载框
     */
    public void show() {
        // Skips showing twice; the indicator is fetched again on every show and its animation
        // started.
        if (!this.isShow()) {
            if (dialog != null) {
                dialog.show();
            }
            if (dialog == null) {
                return;
            }

            loadingIndicator = dialog.findViewById(R.id.avi);
            loadingIndicator.show();
        }
    }

    /**
     * 动态设置加载文字
     */
    public Dialog setMessage(String msg) {
        TextView txtTitle = dialog.findViewById(R.id.id_tv_loadingmsg);
        if (txtTitle != null) {
            txtTitle.setText(msg);
        }
        // Returns the underlying dialog so callers can keep working with it.
        return dialog;
    }
}
