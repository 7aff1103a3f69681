// Stand-in for SmartRefreshLayout 1.x's API, written from this app's calls: ClassicsHeader(Context), returned
// from the app's DefaultRefreshHeaderCreator. A plain header view: one centred line of text that tells the
// refresh state (pull down / release / refreshing / done), in the layout's primary colours.
package com.scwang.smartrefresh.layout.header;

import android.content.Context;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.scwang.smartrefresh.layout.api.RefreshHeader;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;

/**
 * Unlike the library's ClassicsHeader, which also shows an arrow, a progress icon and a
 * last-update time, this stub shows only one centred line of fixed Chinese text, and every state
 * it has no case for shows the pull-down text.
 */
public class ClassicsHeader extends FrameLayout implements RefreshHeader {

    static final String TEXT_PULLING = "下拉刷新";
    static final String TEXT_RELEASE = "松开刷新";
    static final String TEXT_REFRESHING = "正在刷新...";
    static final String TEXT_FINISH = "刷新完成";

    private final TextView titleText;

    public ClassicsHeader(Context context) {
        super(context);
        titleText = new TextView(context);
        titleText.setGravity(Gravity.CENTER);
        titleText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        titleText.setTextColor(0xff666666);
        titleText.setText(TEXT_PULLING);
        addView(titleText, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
    }

    @Override
    public View getView() {
        return this;
    }

    @Override
    public void setPrimaryColors(int... colors) {
        if (colors == null) {
            return;
        }
        if (colors.length > 0) {
            setBackgroundColor(colors[0]);
        }
        if (colors.length > 1) {
            titleText.setTextColor(colors[1]);
        }
    }

    @Override
    public void onStateChanged(RefreshLayout layout, RefreshState oldState, RefreshState newState) {
        switch (newState) {
            case ReleaseToRefresh:
                titleText.setText(TEXT_RELEASE);
                break;
            case Refreshing:
                titleText.setText(TEXT_REFRESHING);
                break;
            case RefreshFinish:
                titleText.setText(TEXT_FINISH);
                break;
            case None:
            case PullDownToRefresh:
            default:
                titleText.setText(TEXT_PULLING);
                break;
        }
    }
}
