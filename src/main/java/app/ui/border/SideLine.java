/*
 * Describes one edge of a border: whether it is drawn, its color, its width, and its inset from
 * the start and end of the edge. All sizes are in dp, and the fields are public and mutable.
 */
package app.ui.border;

import androidx.annotation.ColorInt;

public class SideLine {
    /**
     * The false default is always overwritten, since the only constructor assigns have.
     */
    public boolean have = false;
    public int color;
    public float widthDp;
    public float startPaddingDp;
    public float endPaddingDp;

    public SideLine(boolean have, @ColorInt int color, float widthDp, float startPaddingDp, float endPaddingDp) {
        this.have = have;
        this.color = color;
        this.widthDp = widthDp;
        this.startPaddingDp = startPaddingDp;
        this.endPaddingDp = endPaddingDp;
    }

    public int getColor() {
        return color;
    }
    public float getEndPaddingDp() {
        return endPaddingDp;
    }
    public float getStartPaddingDp() {
        return startPaddingDp;
    }
    public float getWidthDp() {
        return widthDp;
    }
    public boolean isHave() {
        return have;
    }
    public void setColor(int color) {
        this.color = color;
    }
    public void setEndPaddingDp(float endPaddingDp) {
        this.endPaddingDp = endPaddingDp;
    }
    public void setHave(boolean have) {
        this.have = have;
    }
    public void setStartPaddingDp(float startPaddingDp) {
        this.startPaddingDp = startPaddingDp;
    }
    public void setWidthDp(float widthDp) {
        this.widthDp = widthDp;
    }
}
