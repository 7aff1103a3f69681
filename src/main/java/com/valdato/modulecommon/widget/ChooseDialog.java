/*
 * Builds a confirm dialog from dialog_choose and sends its two button taps to the listeners given
 * to setPositiveListener and setNegativeListener. The views are looked up in the constructor, so
 * every setter works before show. onCreate runs when the dialog is first shown and sizes the
 * window then. The On… listener interfaces add nothing to PositiveListener and NegativeListener,
 * so a caller may pass any of them.
 */
package com.valdato.modulecommon.widget;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.valdato.modulecommon.R;

/**
 * A confirm dialog: an optional title, a message and two buttons. The buttons only call their
 * listener (which dismisses the dialog when it is done); a button without a listener dismisses.
 */
public class ChooseDialog extends Dialog {

    public interface PositiveListener {
        void onClick(ChooseDialog dialog);
    }

    public interface OnPositiveClickListener extends PositiveListener {
    }

    public interface OnPositiveListener extends PositiveListener {
    }

    public interface NegativeListener {
        void onClick(ChooseDialog dialog);
    }

    public interface OnNegativeClickListener extends NegativeListener {
    }

    public interface OnNegativeListener extends NegativeListener {
    }

    private final TextView titleView;
    private final TextView contentView;
    private final TextView positiveView;
    private final TextView negativeView;
    private PositiveListener positiveListener;
    private NegativeListener negativeListener;

    public ChooseDialog(Context context) {
        super(context, R.style.ChooseDialog);
        setContentView(R.layout.dialog_choose);
        titleView = findViewById(R.id.tv_choose_title);
        contentView = findViewById(R.id.tv_choose_content);
        positiveView = findViewById(R.id.tv_choose_positive);
        negativeView = findViewById(R.id.tv_choose_negative);
        // Each button reads its listener at tap time, so a listener set after construction or
        // after show still applies.
        positiveView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (positiveListener != null) {
                    positiveListener.onClick(ChooseDialog.this);
                } else {
                    dismiss();
                }
            }
        });
        negativeView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (negativeListener != null) {
                    negativeListener.onClick(ChooseDialog.this);
                } else {
                    dismiss();
                }
            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Window window = getWindow();
        if (window != null) {
            WindowManager.LayoutParams lp = window.getAttributes();
            // 80% of the screen width, e.g. 1080 px gives 864; the height follows the content.
            lp.width = (int) (getContext().getResources().getDisplayMetrics().widthPixels * 0.8f);
            lp.height = ViewGroup.LayoutParams.WRAP_CONTENT;
            window.setAttributes(lp);
        }
    }

    @Override
    public void setTitle(CharSequence title) {
        // Hides the title view for null or empty text, so a dialog without a title shows only the
        // message.
        super.setTitle(title);
        titleView.setText(title);
        titleView.setVisibility(TextUtils.isEmpty(title) ? View.GONE : View.VISIBLE);
    }

    @Override
    public void setTitle(int titleId) {
        // Goes through setTitle(CharSequence), so a resource title gets the same hiding rule.
        setTitle(getContext().getText(titleId));
    }

    public void setContentText(String text) {
        contentView.setText(text);
    }

    /** true: the dialog fades in and out when shown and dismissed; false: it appears and goes at once. */
    public void setAnimationEnable(boolean enable) {
        Window window = getWindow();
        if (window != null) {
            // 0 removes any window animation.
            window.setWindowAnimations(enable ? R.style.ChooseDialogAnimation : 0);
        }
    }

    public void setPositiveListener(String text, PositiveListener listener) {
        // A null text keeps the button's current label. The listener is replaced even when it is
        // null, which brings back dismiss on tap.
        if (text != null) positiveView.setText(text);
        positiveListener = listener;
    }

    public void setNegativeListener(String text, NegativeListener listener) {
        // Same rules as setPositiveListener.
        if (text != null) negativeView.setText(text);
        negativeListener = listener;
    }
}
