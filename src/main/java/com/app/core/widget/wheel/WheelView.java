/*
 * Draws a list of strings as a vertical wheel whose scroll position is one float, offset in
 * pixels, with offset / rowHeight being the row in the middle. Drags change offset directly;
 * flings and taps hand it to an OverScroller that computeScroll reads frame by frame. When a
 * scroll ends, settle snaps offset to a whole row, stores the selected index and tells the
 * listener if the index changed. onDraw only reads offset, so each path that changes it calls
 * invalidate. On non-cyclic wheels clampOffset keeps offset between the first and last rows;
 * cyclic wheels wrap the index instead.
 */
package com.app.core.widget.wheel;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.OverScroller;

import java.util.ArrayList;
import java.util.List;

/**
 * A vertical wheel of text items: drag or fling it, it settles on the item in the middle row, which
 * is the selected item. Middle and other rows have their own text colours; a label is drawn either
 * beside the middle row only or after every item. Cyclic wheels wrap around.
 */
public class WheelView extends View {

    public interface OnItemSelectedListener {
        void onItemSelected(WheelView wheel, int index);
    }

    /**
     * Rows shown at once: the middle row with three above and three below; onMeasure asks for
     * seven row heights.
     */
    private static final int VISIBLE_ROWS = 7;

    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final OverScroller scroller;
    private final int touchSlop;
    private final int minFlingVelocity;
    private final int maxFlingVelocity;

    private List<String> items = new ArrayList<>();
    private String label;
    private boolean centerLabel = true;
    private boolean cyclic;
    private int centerColor = Color.parseColor("#333333");
    private int outColor = Color.parseColor("#999999");
    private float textSizePx;
    private float rowHeight;

    /** Scroll position in pixels: rowHeight * index of the middle row. */
    private float offset;
    private int selectedIndex;
    private OnItemSelectedListener listener;

    private VelocityTracker velocityTracker;
    private float downY;
    private float lastY;
    private boolean dragging;

    public WheelView(Context context) {
        super(context);
        scroller = new OverScroller(context);
        ViewConfiguration config = ViewConfiguration.get(context);
        touchSlop = config.getScaledTouchSlop();
        minFlingVelocity = config.getScaledMinimumFlingVelocity();
        maxFlingVelocity = config.getScaledMaximumFlingVelocity();
        linePaint.setColor(Color.parseColor("#DDDDDD"));
        // Half the display density, but at least one pixel: at density 3 the lines are 1.5 px
        // wide.
        linePaint.setStrokeWidth(Math.max(1f, getResources().getDisplayMetrics().density / 2f));
        textPaint.setTextAlign(Paint.Align.CENTER);
        setTextSize(18);
    }

    public void setItems(List<String> items, int selectedIndex) {
        // Keeps a copy of the list, which getItems then returns.
        this.items = items == null ? new ArrayList<String>() : new ArrayList<>(items);
        // Stops any running scroll so it cannot overwrite the new offset, then puts the selection
        // in range for the new count.
        scroller.forceFinished(true);
        setSelectedIndexInternal(selectedIndex);
        requestLayout();
        invalidate();
    }

    public List<String> getItems() {
        return items;
    }

    public void setSelectedIndex(int index) {
        scroller.forceFinished(true);
        setSelectedIndexInternal(index);
        invalidate();
    }

    public int getSelectedIndex() {
        return selectedIndex;
    }

    public void setOnItemSelectedListener(OnItemSelectedListener listener) {
        this.listener = listener;
    }

    public void setCyclic(boolean cyclic) {
        this.cyclic = cyclic;
        invalidate();
    }

    /** @param centerOnly true: the label stands beside the middle row only; false: after every item */
    public void setLabel(String label, boolean centerOnly) {
        this.label = label;
        this.centerLabel = centerOnly;
        invalidate();
    }

    public void setTextColorCenter(int color) {
        centerColor = color;
        invalidate();
    }

    public void setTextColorOut(int color) {
        outColor = color;
        invalidate();
    }

    /** @param sp text size of the items in sp */
    public void setTextSize(float sp) {
        textSizePx = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, sp, getResources().getDisplayMetrics());
        textPaint.setTextSize(textSizePx);
        // Row height is 2.2 times the text size: 18sp at density 2 with no font scaling gives 36
        // px text and 79.2 px rows.
        rowHeight = textSizePx * 2.2f;
        // offset depends on rowHeight, so it is recomputed to keep the same row in the middle
        // after a size change.
        offset = selectedIndex * rowHeight;
        requestLayout();
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Asks for five text sizes of width and seven rows of height; resolveSize lets the
        // parent's measure spec override either.
        int desiredWidth = (int) (textSizePx * 5) + getPaddingLeft() + getPaddingRight();
        int desiredHeight = (int) (rowHeight * VISIBLE_ROWS) + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(resolveSize(desiredWidth, widthMeasureSpec), resolveSize(desiredHeight, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float centerY = getHeight() / 2f;
        float centerX = getWidth() / 2f;
        // The two lines frame the middle row and are drawn even when the list is empty.
        canvas.drawLine(0, centerY - rowHeight / 2f, getWidth(), centerY - rowHeight / 2f, linePaint);
        canvas.drawLine(0, centerY + rowHeight / 2f, getWidth(), centerY + rowHeight / 2f, linePaint);
        int count = items.size();
        if (count == 0) return;
        // base is the row at or above the middle and shift the pixels past it: with rowHeight 80
        // and offset 200, base is 2 and shift is 40. floor keeps this right for negative offsets
        // on cyclic wheels.
        int base = (int) Math.floor(offset / rowHeight);
        float shift = offset - base * rowHeight;
        Paint.FontMetrics fm = textPaint.getFontMetrics();
        // Shifting by half of -(ascent + descent) centres the glyphs vertically on y rather than
        // sitting them on it.
        float baselineShift = -(fm.ascent + fm.descent) / 2f;
        // One extra row is drawn beyond each visible edge, rows -4 to 4, so rows sliding in during
        // a scroll are not blank.
        int half = VISIBLE_ROWS / 2 + 1;
        for (int i = -half; i <= half; i++) {
            int index = base + i;
            if (cyclic) {
                // The double modulo wraps negatives too: index -1 on a 5-item wheel becomes 4.
                index = ((index % count) + count) % count;
            } else if (index < 0 || index >= count) {
                continue;
            }
            float y = centerY + i * rowHeight - shift;
            // Only the row within half a row height of the centre gets the centre colour, so the
            // colour switches as a row crosses a line.
            boolean middle = Math.abs(y - centerY) < rowHeight / 2f;
            textPaint.setColor(middle ? centerColor : outColor);
            String text = items.get(index);
            if (!TextUtils.isEmpty(label) && !centerLabel) text = text + label;
            canvas.drawText(text, centerX, y + baselineShift, textPaint);
        }
        if (!TextUtils.isEmpty(label) && centerLabel) {
            textPaint.setColor(centerColor);
            // Positions the label by the width of the selected item's text, not the row currently
            // under the centre, so it moves only when the selection changes; an index past the end
            // falls back to item 0.
            String widest = items.get(selectedIndex < count ? selectedIndex : 0);
            // Half the item's width plus half the label's width from the centre, plus a quarter
            // text size as a gap, puts the label just right of the centred item text.
            float x = centerX + textPaint.measureText(widest) / 2f + textPaint.measureText(label) / 2f + textSizePx / 4f;
            canvas.drawText(label, x, centerY + baselineShift, textPaint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Returning false means an empty wheel takes no part in the gesture.
        if (items.isEmpty()) return false;
        if (velocityTracker == null) velocityTracker = VelocityTracker.obtain();
        velocityTracker.addMovement(event);
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // A finger down stops a running fling so the wheel holds still under it.
                scroller.forceFinished(true);
                downY = lastY = event.getY();
                dragging = false;
                // Keeps a scrolling parent from taking over the vertical moves meant for the
                // wheel.
                if (getParent() != null) getParent().requestDisallowInterceptTouchEvent(true);
                return true;
            case MotionEvent.ACTION_MOVE: {
                float y = event.getY();
                // Moves within touchSlop of the down point are not drags, so a slight shake during
                // a tap does not scroll.
                if (!dragging && Math.abs(y - downY) > touchSlop) dragging = true;
                if (dragging) {
                    // A finger moving up (y decreasing) raises offset, which brings later items to
                    // the middle.
                    offset = clampOffset(offset + (lastY - y));
                    invalidate();
                }
                lastY = y;
                return true;
            }
            case MotionEvent.ACTION_UP: {
                if (dragging) {
                    // Velocity is in pixels per second, capped at the system maximum; its sign is
                    // flipped for fling because offset grows as the finger moves up.
                    velocityTracker.computeCurrentVelocity(1000, maxFlingVelocity);
                    float velocity = velocityTracker.getYVelocity();
                    if (Math.abs(velocity) > minFlingVelocity) {
                        fling((int) -velocity);
                    } else {
                        settle();
                    }
                } else {
                    // a tap on a row above or below the middle turns the wheel to it
                    int rows = Math.round((event.getY() - getHeight() / 2f) / rowHeight);
                    // Rounds offset to a row and adds the tapped distance in rows: a tap 1.4 rows
                    // below the centre rounds to 1 and scrolls to the next item.
                    scrollToOffset(clampOffset(Math.round(offset / rowHeight + rows) * rowHeight));
                }
                // The tracker is recycled after each gesture and obtained again on the next event.
                recycleTracker();
                return true;
            }
            case MotionEvent.ACTION_CANCEL:
                // A cancelled gesture still snaps to a whole row, so the wheel does not rest
                // between items.
                settle();
                recycleTracker();
                return true;
            default:
                return true;
        }
    }

    @Override
    public void computeScroll() {
        if (scroller.computeScrollOffset()) {
            // Each frame copies the scroller's position into offset; once the scroll is done,
            // settle snaps and reports.
            offset = clampOffset(scroller.getCurrY());
            invalidate();
            // settle may start one more short scroll if the fling stopped between rows; the end of
            // that scroll then reports the item.
            if (scroller.isFinished()) settle();
        }
    }

    private void fling(int velocity) {
        // Cyclic wheels get bounds at half the int range, so a fling is all but unbounded while
        // int arithmetic stays within range; other wheels stop between the first and last rows.
        int min = cyclic ? Integer.MIN_VALUE / 2 : 0;
        int max = cyclic ? Integer.MAX_VALUE / 2 : (int) ((items.size() - 1) * rowHeight);
        scroller.fling(0, (int) offset, 0, velocity, 0, 0, min, max);
        invalidate();
    }

    /** Scrolls to the nearest row and reports it once it is reached. */
    private void settle() {
        // A gap under one pixel counts as arrived, which ends the chain of scrolls started from
        // computeScroll.
        float target = clampOffset(Math.round(offset / rowHeight) * rowHeight);
        if (Math.abs(target - offset) >= 1f) {
            scrollToOffset(target);
            return;
        }
        offset = target;
        int count = items.size();
        int index = Math.round(offset / rowHeight);
        // Cyclic indexes wrap into 0..count-1; non-cyclic ones are clamped to that range.
        index = cyclic ? ((index % count) + count) % count : Math.max(0, Math.min(count - 1, index));
        // Compared before setSelectedIndexInternal overwrites selectedIndex, so only a real change
        // reaches the listener.
        boolean changed = index != selectedIndex;
        // keep the offset small on cyclic wheels
        setSelectedIndexInternal(index);
        invalidate();
        if (changed && listener != null) listener.onItemSelected(this, index);
    }

    private void scrollToOffset(float target) {
        scroller.forceFinished(true);
        // OverScroller works in ints, so the start and distance are rounded; the scroll lasts 250
        // ms.
        scroller.startScroll(0, Math.round(offset), 0, Math.round(target - offset), 250);
        invalidate();
    }

    private float clampOffset(float value) {
        // Cyclic wheels have no ends, and an empty wheel has no last row to clamp to.
        if (cyclic || items.isEmpty()) return value;
        return Math.max(0, Math.min((items.size() - 1) * rowHeight, value));
    }

    private void setSelectedIndexInternal(int index) {
        int count = items.size();
        // Clamps into range, e.g. -3 becomes 0; an empty list leaves index 0 and offset 0.
        selectedIndex = count == 0 ? 0 : Math.max(0, Math.min(count - 1, index));
        offset = selectedIndex * rowHeight;
    }

    private void recycleTracker() {
        if (velocityTracker != null) {
            velocityTracker.recycle();
            velocityTracker = null;
        }
    }
}
