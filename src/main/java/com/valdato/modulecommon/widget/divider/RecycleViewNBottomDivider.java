/*
 * Reserves dividerHeight pixels under every item of a vertical RecyclerView except the last, and
 * paints a filled bar in that space. getItemOffsets and onDraw apply the same rule through the
 * adapter position and isLast, so the gap that is reserved and the bar that is drawn always match.
 */
package com.valdato.modulecommon.widget.divider;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;

import androidx.annotation.ColorInt;
import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * A line of {@code dividerHeight} pixels in {@code color} under every item of a vertical list except
 * the last one (no bottom divider).
 */
public class RecycleViewNBottomDivider extends RecyclerView.ItemDecoration {

    private final int dividerHeight;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    /**
     * @param context       unused; kept for the callers' signature
     * @param dividerHeight line height in pixels
     * @param color         line colour
     */
    public RecycleViewNBottomDivider(Context context, int dividerHeight, @ColorInt int color) {
        // A negative height becomes 0, which reserves no space and makes onDraw skip all drawing.
        this.dividerHeight = Math.max(0, dividerHeight);
        paint.setColor(color);
        paint.setStyle(Paint.Style.FILL);
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent,
                               @NonNull RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        // A view with no adapter position, such as one being removed, gets no gap, and neither
        // does the last item.
        if (position == RecyclerView.NO_POSITION || isLast(position, state)) {
            outRect.set(0, 0, 0, 0);
        } else {
            outRect.set(0, 0, 0, dividerHeight);
        }
    }

    @Override
    public void onDraw(@NonNull Canvas canvas, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        if (dividerHeight == 0) return;
        int left = parent.getPaddingLeft();
        // The bar spans the parent's width minus its left and right padding.
        int right = parent.getWidth() - parent.getPaddingRight();
        for (int i = 0, count = parent.getChildCount(); i < count; i++) {
            View child = parent.getChildAt(i);
            int position = parent.getChildAdapterPosition(child);
            if (position == RecyclerView.NO_POSITION || isLast(position, state)) continue;
            RecyclerView.LayoutParams lp = (RecyclerView.LayoutParams) child.getLayoutParams();
            // The bar starts just below the child's bottom margin, shifted by translationY, so it
            // follows the item while it animates.
            int top = child.getBottom() + lp.bottomMargin + Math.round(child.getTranslationY());
            canvas.drawRect(left, top, right, top + dividerHeight, paint);
        }
    }

    private static boolean isLast(int position, RecyclerView.State state) {
        // Uses the State's item count, which matches the layout pass in progress.
        return position == state.getItemCount() - 1;
    }
}
