/*
 * Keeps one process-wide loading dialog so any screen can show or dismiss it without holding its
 * own reference.
 */
package app.common;

import android.content.Context;

import app.ui.loading.LoadingDialog;

/**
 * <pre>
 *     desc   : LoadingDialog管理类
 * </pre>
 */

public class LoadingDialogManager {

    /**
     * Volatile so that the double-checked locking in getInstance never hands another thread a
     * partly built instance.
     */
    public static volatile LoadingDialogManager instance;

    public static LoadingDialogManager getInstance() {
        if (instance == null) {
            synchronized (LoadingDialogManager.class) {
                if (instance == null) {
                    instance = new LoadingDialogManager();
                }
            }
        }
        return instance;
    }

    public LoadingDialog dialog;

    /**
     * Cancels only a dialog that is showing, but always drops the reference so the next show
     * builds a new one.
     */
    public void dismiss() {
        if (dialog != null && dialog.isShow()) {
            dialog.cancel();
        }
        dialog = null;
    }

    /**
     * A dialog that is still showing is reused and msg is ignored. Exceptions, such as those from
     * an unusable context, are caught and printed.
     */
    public void show(Context context, String msg) {
        try {
            if (dialog == null || !dialog.isShow()) {
                dialog = new LoadingDialog(context, msg);
            }

            dialog.show();
        }catch (Exception e){
            e.printStackTrace();
        }

    }
}
