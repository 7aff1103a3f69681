/*
 * The constructor fixes the range, pulls the starting date into it, then builds one WheelDialog
 * with year, month and day wheels. year, month and day are the shared state: wheel listeners write
 * them, the fill methods rebuild each wheel's list from them, and submit reads them. Changing the
 * year re-clamps and refills months and days, and changing the month refills days, since the first
 * and last month and day depend on whether the range's end year or month is chosen.
 */
package com.app.core.ui.pickerview.time.view;

import com.app.core.ui.pickerview.time.builder.TimePickerBuilder;
import com.app.core.widget.wheel.WheelDialog;
import com.app.core.widget.wheel.WheelView;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

/**
 * A date picker at the bottom of the screen: year, month and day wheels kept inside the range of
 * the builder (months and days follow the chosen year and month). Submit hands the date (at
 * 00:00:00) to the builder's listener; cancel closes without a pick. The picker keeps its wheels'
 * positions between shows.
 */
public class TimePickerView {

    private final TimePickerBuilder builder;
    private final WheelDialog dialog;
    private final WheelView yearWheel;
    private final WheelView monthWheel;
    private final WheelView dayWheel;

    /**
     * The range bounds split into parts with a 1-based month, fixed once built.
     */
    private final int startYear, startMonth, startDay;
    private final int endYear, endMonth, endDay;

    /**
     * The date the wheels show, month 1-based.
     */
    private int year, month, day;

    public TimePickerView(TimePickerBuilder builder) {
        this.builder = builder;
        Calendar start = builder.startDate;
        Calendar end = builder.endDate;
        // An open end falls back to a far fixed bound so each wheel has a finite list.
        if (start == null) {
            start = Calendar.getInstance();
            start.set(1900, Calendar.JANUARY, 1);
        }
        if (end == null) {
            end = Calendar.getInstance();
            end.set(2100, Calendar.DECEMBER, 31);
        }
        // A reversed range is swapped, e.g. start 2024 and end 2020 give 2020 to 2024.
        if (start.after(end)) {
            Calendar swap = start;
            start = end;
            end = swap;
        }
        startYear = start.get(Calendar.YEAR);
        // Calendar months are 0-based; the wheels use 1 to 12.
        startMonth = start.get(Calendar.MONTH) + 1;
        startDay = start.get(Calendar.DAY_OF_MONTH);
        endYear = end.get(Calendar.YEAR);
        endMonth = end.get(Calendar.MONTH) + 1;
        endDay = end.get(Calendar.DAY_OF_MONTH);

        Calendar initial = builder.date != null ? builder.date : Calendar.getInstance();
        year = initial.get(Calendar.YEAR);
        month = initial.get(Calendar.MONTH) + 1;
        day = initial.get(Calendar.DAY_OF_MONTH);
        // A starting date outside the range moves to the nearest bound, e.g. today after the end
        // becomes the end date.
        clampDate();

        dialog = new WheelDialog(builder.context);
        dialog.setCancelText(builder.cancelText);
        dialog.setSubmitText(builder.submitText);
        if (builder.cancelColor != null) dialog.setCancelColor(builder.cancelColor);
        if (builder.submitColor != null) dialog.setSubmitColor(builder.submitColor);
        if (builder.titleBgColor != null) dialog.setBarBackgroundColor(builder.titleBgColor);
        if (builder.bgColor != null) dialog.setWheelsBackgroundColor(builder.bgColor);
        dialog.setBarTextSize(builder.titleSize);
        dialog.setCanceledOnTouchOutside(builder.outSideCancelable);

        // Indices 0, 1 and 2 pick the year, month and day labels.
        yearWheel = newWheel(0);
        monthWheel = newWheel(1);
        dayWheel = newWheel(2);
        dialog.addWheel(yearWheel);
        dialog.addWheel(monthWheel);
        dialog.addWheel(dayWheel);

        yearWheel.setOnItemSelectedListener(new WheelView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(WheelView wheel, int index) {
                // The index counts from the first year, e.g. start 1900 and index 124 give 2024.
                year = startYear + index;
                // Pulls month and day into the new year's bounds, e.g. 29 February 2024 moved to
                // 2023 becomes 28 February, before the lists are rebuilt.
                clampDate();
                // Months first, because the day list's bounds depend on the month.
                fillMonths();
                fillDays();
            }
        });
        monthWheel.setOnItemSelectedListener(new WheelView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(WheelView wheel, int index) {
                month = firstMonth() + index;
                clampDate();
                fillDays();
            }
        });
        dayWheel.setOnItemSelectedListener(new WheelView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(WheelView wheel, int index) {
                // The day list already holds only valid days, so no clamp is needed.
                day = firstDay() + index;
            }
        });
        fillYears();
        fillMonths();
        fillDays();

        dialog.setOnSubmit(new Runnable() {
            @Override
            public void run() {
                // With no listener, submit hands nothing on.
                if (TimePickerView.this.builder.listener == null) return;
                Calendar picked = Calendar.getInstance();
                // Clearing drops the milliseconds and other fields, so the date is exactly
                // midnight.
                picked.clear();
                // month - 1 turns the 1-based month back into Calendar's 0-based one.
                picked.set(year, month - 1, day, 0, 0, 0);
                TimePickerView.this.builder.listener.onTimeSelect(picked.getTime(), null);
            }
        });
    }

    public void show() {
        dialog.show();
    }

    private WheelView newWheel(int labelIndex) {
        WheelView wheel = new WheelView(builder.context);
        wheel.setTextSize(builder.contentTextSize);
        wheel.setCyclic(builder.cyclic);
        // A missing or short labels array leaves the wheel without a label.
        String label = builder.labels != null && builder.labels.length > labelIndex ? builder.labels[labelIndex] : null;
        wheel.setLabel(label, builder.centerLabel);
        if (builder.textColorCenter != null) wheel.setTextColorCenter(builder.textColorCenter);
        if (builder.textColorOut != null) wheel.setTextColorOut(builder.textColorOut);
        return wheel;
    }

    private int firstMonth() {
        return year == startYear ? startMonth : 1;
    }

    private int lastMonth() {
        return year == endYear ? endMonth : 12;
    }

    /**
     * Depends on the month too, so clampDate sets the month before the day.
     */
    private int firstDay() {
        return year == startYear && month == startMonth ? startDay : 1;
    }

    private int lastDay() {
        if (year == endYear && month == endMonth) return endDay;
        Calendar c = Calendar.getInstance();
        c.clear();
        c.set(year, month - 1, 1);
        // The length of the month, e.g. 29 for February 2024 and 28 for February 2023.
        return c.getActualMaximum(Calendar.DAY_OF_MONTH);
    }

    /** Keeps year, month and day inside the range and the month. */
    private void clampDate() {
        // Year, then month, then day, since each one's bounds depend on the value before it.
        year = Math.max(startYear, Math.min(endYear, year));
        month = Math.max(firstMonth(), Math.min(lastMonth(), month));
        day = Math.max(firstDay(), Math.min(lastDay(), day));
    }

    private void fillYears() {
        // The selected index is the offset from the first item.
        yearWheel.setItems(numbers(startYear, endYear), year - startYear);
    }

    private void fillMonths() {
        monthWheel.setItems(numbers(firstMonth(), lastMonth()), month - firstMonth());
    }

    private void fillDays() {
        dayWheel.setItems(numbers(firstDay(), lastDay()), day - firstDay());
    }

    private static List<String> numbers(int from, int to) {
        List<String> list = new ArrayList<>();
        for (int i = from; i <= to; i++) {
            // Single digits get a leading zero, e.g. 5 becomes "05".
            list.add(i < 10 ? "0" + i : String.valueOf(i));
        }
        return list;
    }
}
