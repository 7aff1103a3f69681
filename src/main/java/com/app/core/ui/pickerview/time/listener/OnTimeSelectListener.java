package com.app.core.ui.pickerview.time.listener;

import android.view.View;

import java.util.Date;

/** Hears the date picked on submit; v is always null (the picker is not shown over a view). */
public interface OnTimeSelectListener {
    void onTimeSelect(Date date, View v);
}
