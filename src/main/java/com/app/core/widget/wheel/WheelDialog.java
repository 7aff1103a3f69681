/*
 * Builds a dialog anchored to the bottom of the screen from the picker_dialog layout: a bar with
 * cancel, title and submit texts above a horizontal row that wheels are added to. The constructor
 * looks up these views once. It wires cancel to dismiss, and submit to run the stored action and
 * then dismiss, so setOnSubmit can be called at any time before the tap. The other setters only
 * restyle those views. The window is made full width and as tall as its content.
 */
package com.app.core.widget.wheel;

import android.app.Dialog;
import android.content.Context;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.valdato.modulecommon.R;

/**
 * A dialog at the bottom of the screen holding wheels side by side under a bar with a cancel
 * button, a title and a submit button. Cancel dismisses; submit runs the given action, then dismisses.
 */
public class WheelDialog extends Dialog {

    private final LinearLayout wheelsLayout;
    private final View barView;
    private final TextView cancelView;
    private final TextView titleView;
    private final TextView submitView;
    private Runnable onSubmit;

    public WheelDialog(Context context) {
        // setContentView must run before the findViewById calls below, because they look the views
        // up in this content.
        super(context, R.style.WheelDialog);
        setContentView(R.layout.picker_dialog);
        barView = findViewById(R.id.ll_picker_bar);
        cancelView = findViewById(R.id.tv_picker_cancel);
        titleView = findViewById(R.id.tv_picker_title);
        submitView = findViewById(R.id.tv_picker_submit);
        wheelsLayout = findViewById(R.id.ll_picker_wheels);
        cancelView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        submitView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The action runs before dismiss, so it still sees the wheels at their final
                // positions; a null action just closes the dialog.
                if (onSubmit != null) onSubmit.run();
                dismiss();
            }
        });
        // getWindow can return null, hence the check; setting gravity and layout here makes every
        // instance open along the bottom edge across the full width.
        Window window = getWindow();
        if (window != null) {
            window.setGravity(Gravity.BOTTOM);
            window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        }
    }

    /** Adds a wheel taking an equal share of the width. */
    public void addWheel(WheelView wheel) {
        // A width of 0 with weight 1 splits the row evenly: with three wheels, each gets a third
        // of the width whatever its text is.
        wheelsLayout.addView(wheel, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));
    }

    public void setOnSubmit(Runnable onSubmit) {
        this.onSubmit = onSubmit;
    }

    public void setCancelText(CharSequence text) {
        cancelView.setText(text);
    }

    public void setSubmitText(CharSequence text) {
        submitView.setText(text);
    }

    public void setCancelColor(int color) {
        cancelView.setTextColor(color);
    }

    public void setSubmitColor(int color) {
        submitView.setTextColor(color);
    }

    @Override
    public void setTitle(CharSequence title) {
        // Passes the title to Dialog as well, so the dialog's own title stays in step with the
        // text shown in the bar.
        super.setTitle(title);
        titleView.setText(title);
    }

    /** @param sp size of the bar's texts in sp */
    public void setBarTextSize(float sp) {
        // All three bar texts share one size, given in sp so it follows the user's font scale.
        cancelView.setTextSize(TypedValue.COMPLEX_UNIT_SP, sp);
        titleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, sp);
        submitView.setTextSize(TypedValue.COMPLEX_UNIT_SP, sp);
    }

    public void setBarBackgroundColor(int color) {
        barView.setBackgroundColor(color);
    }

    public void setWheelsBackgroundColor(int color) {
        wheelsLayout.setBackgroundColor(color);
    }
}
