/*
 * A placeholder panel for empty, loading and error states, built on LinearLayout. It finds its
 * message, button, icon and sub-message children in onFinishInflate, so those fields stay null
 * until the view is inflated from a layout with the msg, btn, icon and subMsg ids. The showEmpty,
 * showEmptyBtn and showError methods fill the icon, text and button for one state.
 * startIconAnimation and stopIconAnimation spin the icon, and the animating flag lets attach and
 * detach resume or halt that spin. Touches are swallowed unless a click listener is set on the
 * view itself.
 */
package com.valdato.modulecommon.widget;

import android.content.Context;
import android.content.Intent;
import android.provider.Settings;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.valdato.modulecommon.R;

import app.util.StringUtils;
import app.util.NetworkUtils;

/**
 * 空视图
 */
public class EmptyView extends LinearLayout {
    /**
     * Bound by id in onFinishInflate, so every method that uses these four views needs inflation
     * to have happened first.
     */
    public TextView messageText;
    public TextView buttonView;
    public ImageView iconView;
    public TextView subMessageView;

    /**
     * Created lazily by getRotateAnimation and reused for every start and stop.
     */
    public Animation rotateAnimation;
    /**
     * Records that a spin was requested, so onAttachedToWindow can restart it after a detach
     * cleared it.
     */
    public boolean animating = false;
    /**
     * While true, onTouchEvent consumes every touch, so views behind the panel receive none;
     * setOnClickListener turns it off when a listener is given.
     */
    public boolean interceptTouch = true;

    public EmptyView(Context context) {
        this(context, null);
    }

    public EmptyView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    private Animation getRotateAnimation() {
        if (rotateAnimation == null) {
            // Turns from 360 down to 0 degrees (counter-clockwise) around the icon's centre, which
            // is half its own width and height. One turn lasts 1500 ms at constant speed,
            // repeating until cancelled.
            rotateAnimation = new RotateAnimation(360f, 0, Animation.RELATIVE_TO_SELF,
                    0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
            rotateAnimation.setDuration(1500);
            rotateAnimation.setInterpolator(new LinearInterpolator());
            rotateAnimation.setRepeatCount(Animation.INFINITE);
        }
        return rotateAnimation;
    }

    public final void startRotation() {
        rotateAnimation = getRotateAnimation();
        iconView.startAnimation(rotateAnimation);
    }

    /**
     * Clears the icon first, then cancels the shared instance; the null check covers a stop before
     * any start.
     */
    public final void stopRotation() {
        iconView.clearAnimation();
        if (rotateAnimation != null) {
            rotateAnimation.cancel();
        }
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Detaching stopped the animation, so it is restarted here only if the spin is still
        // wanted.
        if (animating) {
            startRotation();
        }
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if (animating) {
            stopRotation();
        }
    }

    @Override
    public void onFinishInflate() {
        super.onFinishInflate();
        messageText = findViewById(R.id.msg);
        buttonView = findViewById(R.id.btn);
        iconView = findViewById(R.id.icon);
        subMessageView = findViewById(R.id.subMsg);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Returning true claims the whole gesture; with a listener set, super's handling lets the
        // click fire.
        if (interceptTouch) {
            return true;
        } else {
            return super.onTouchEvent(event);
        }
    }

    public void setButtonClickListener(OnClickListener listener) {
        buttonView.setOnClickListener(listener);
        // Also reveals the button, which showEmpty or a caller may have hidden.
        buttonView.setVisibility(View.VISIBLE);
    }

    public void setButtonText(int resId) {
        buttonView.setText(resId);
    }

    public void setButtonText(String text) {
        buttonView.setText(text);
    }

    public void setButtonVisibility(int visibility) {
        buttonView.setVisibility(visibility);
    }

    public void setMessage(int resId) {
        messageText.setText(resId);
        // Re-shows the message, which startIconAnimation hides.
        messageText.setVisibility(View.VISIBLE);
    }

    public void setMessage(String text) {
        messageText.setText(text);
        messageText.setVisibility(View.VISIBLE);
        messageText.getMeasuredHeight();
    }

    @Override
    public void setOnClickListener(OnClickListener listener) {
        super.setOnClickListener(listener);
        // A null listener restores interception; a non-null one lets touches reach super so the
        // click is delivered.
        interceptTouch = (listener == null); // 屏蔽onClick
    }

    public void showEmpty(int iconId, String msg) {
        iconView.setImageDrawable(getResources().getDrawable(iconId));
        messageText.setText(msg);
        // Only the button is hidden; message and icon visibility are left as they were.
        buttonView.setVisibility(View.GONE);
    }

    public void showEmptyBtn(int iconId, String msg, String btnMsg, OnClickListener listener) {
        iconView.setImageDrawable(getResources().getDrawable(iconId));
        messageText.setText(msg);
        // With an empty btnMsg the button keeps its previous visibility and text. A null listener
        // keeps the previously set click handler.
        if (!StringUtils.isEmpty(btnMsg)) {
            buttonView.setVisibility(View.VISIBLE);
            buttonView.setText(btnMsg);
            if (null != listener) {
                buttonView.setOnClickListener(listener);
            }
        }
    }

    /**
     * 加载出错页面(点击：重新加载)
     */
    public void showError(int iconId, String msg, OnClickListener listener) {
        // Online, it shows the generic error text and the caller's icon and hides the sub-message.
        // Offline, it shows the network error text and a fixed icon, plus a visible sub-message
        // that opens the airplane-mode settings screen. In both cases msg becomes the button
        // label, not the message body.
        String message;
        if (NetworkUtils.INSTANCE.isNetworkAvailable(getContext())) {
            subMessageView.setVisibility(View.GONE);
            message = getResources().getString(R.string.empty_error);
            iconView.setImageDrawable(getResources().getDrawable(iconId));
        } else {
            message = getResources().getString(R.string.empty_error_net);
            iconView.setImageDrawable(getResources().getDrawable(R.mipmap.empty_nonetwork));
            subMessageView.setVisibility(View.VISIBLE);
            subMessageView.setText("去设置");
            subMessageView.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(Settings.ACTION_AIRPLANE_MODE_SETTINGS);
                    getContext().startActivity(intent);
                }
            });
        }
        buttonView.setVisibility(View.VISIBLE);
        buttonView.setText(msg);
        buttonView.setOnClickListener(listener);
        messageText.setText(message);
    }

    public void startIconAnimation() {
        // Set before starting so a detach and reattach during loading resumes the spin; the
        // message is hidden so only the icon shows.
        animating = true;
        iconView.setVisibility(View.VISIBLE);
        messageText.setVisibility(View.GONE);
        startRotation();
    }

    public void stopIconAnimation() {
        // Hides the icon but does not re-show the message; setMessage does that.
        animating = false;
        iconView.setVisibility(View.GONE);
        stopRotation();
    }
}
