/*
 * Shows an end icon that clears the field, but only while the field is focused, enabled, focusable
 * and non-empty. The constructor takes the icon out of the end slot. Each focus, text, enabled or
 * focusable change calls updateClearIcon, which adds or removes the icon only when that state
 * flips. onTouchEvent treats a lift over the icon's strip as a clear and consumes it.
 */
package com.valdato.modulecommon.widget.clearedit;

import android.content.Context;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.core.content.ContextCompat;

/**
 * An EditText with a clear (×) icon at its end. The icon shows while the field has focus, can be
 * edited and holds text; tapping it empties the field. The icon is the end drawable given in the
 * layout, or the platform's clear icon. Focus is followed through onFocusChanged, so callers keep
 * setOnFocusChangeListener for themselves.
 */
public class ClearEditText extends AppCompatEditText {

    private Drawable clearIcon;
    private boolean clearIconShown;

    public ClearEditText(Context context) {
        this(context, null);
    }

    public ClearEditText(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.editTextStyle);
    }

    public ClearEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        Drawable[] relative = getCompoundDrawablesRelative();
        Drawable[] absolute = getCompoundDrawables();
        // Both the relative and the left/right slots are read, so an icon given as drawableEnd or
        // drawableRight is found.
        Drawable start = relative[0] != null ? relative[0] : absolute[0];
        Drawable icon = relative[2] != null ? relative[2] : absolute[2];
        // The end slot is emptied, so the icon stays hidden until updateClearIcon shows it.
        setCompoundDrawablesRelative(start, relative[1], null, relative[3]);
        if (icon == null) {
            icon = ContextCompat.getDrawable(context, android.R.drawable.ic_menu_close_clear_cancel);
            if (icon != null) {
                // 20dp, e.g. 60px at density 3; setCompoundDrawablesRelative uses the bounds as
                // set, so the icon needs them before it is shown.
                int size = Math.round(20 * getResources().getDisplayMetrics().density);
                icon.setBounds(0, 0, size, size);
            }
        } else if (icon.getBounds().isEmpty()) {
            // A drawable with empty bounds would draw at zero size, so it gets its intrinsic size.
            icon.setBounds(0, 0, icon.getIntrinsicWidth(), icon.getIntrinsicHeight());
        }
        clearIcon = icon;
        clearIconShown = false;
        updateClearIcon();
    }

    @Override
    protected void onFocusChanged(boolean focused, int direction, Rect previouslyFocusedRect) {
        super.onFocusChanged(focused, direction, previouslyFocusedRect);
        updateClearIcon();
    }

    @Override
    protected void onTextChanged(CharSequence text, int start, int lengthBefore, int lengthAfter) {
        super.onTextChanged(text, start, lengthBefore, lengthAfter);
        // also called from the super constructor, before clearIcon is set
        updateClearIcon();
    }

    @Override
    public void setEnabled(boolean enabled) {
        super.setEnabled(enabled);
        updateClearIcon();
    }

    @Override
    public void setFocusable(boolean focusable) {
        super.setFocusable(focusable);
        updateClearIcon();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (clearIconShown && clearIcon != null && event.getAction() == MotionEvent.ACTION_UP
                && isOnClearIcon(event.getX())) {
            // The text change runs onTextChanged, which hides the icon again.
            setText("");
            return true;
        }
        return super.onTouchEvent(event);
    }

    private boolean isOnClearIcon(float x) {
        // The icon's strip is its width plus the drawable padding, measured from the inner padding
        // edge: width 600, right padding 20, icon 60 and drawable padding 10 give x ≥ 510.
        int iconWidth = clearIcon.getBounds().width() + getCompoundDrawablePadding();
        if (getLayoutDirection() == View.LAYOUT_DIRECTION_RTL) {
            // In right-to-left layouts the end is on the left, so the strip is measured from the
            // left padding.
            return x <= getPaddingLeft() + iconWidth;
        }
        return x >= getWidth() - getPaddingRight() - iconWidth;
    }

    private void updateClearIcon() {
        if (clearIcon == null) return;
        boolean show = hasFocus() && isEnabled() && isFocusable()
                && getText() != null && getText().length() > 0;
        // The drawables are swapped only when the state flips, not on every keystroke.
        if (show == clearIconShown) return;
        clearIconShown = show;
        Drawable[] d = getCompoundDrawablesRelative();
        // Keeps the start, top and bottom drawables as they are.
        setCompoundDrawablesRelative(d[0], d[1], show ? clearIcon : null, d[3]);
    }
}
