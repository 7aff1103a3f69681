/*
 * Holds one SideLine per edge of a border, in the fields and through getters and setters; no side
 * is checked, so any of them may be null.
 */
package app.ui.border;

/**
 * 边框配置，控制一个边框的显示隐藏、样式。
 */
public class BorderConfig {
    public SideLine leftLine;
    public SideLine topLine;
    public SideLine rightLine;
    public SideLine bottomLine;

    /**
     * Arguments go left, top, right, bottom.
     */
    public BorderConfig(SideLine leftLine, SideLine topLine, SideLine rightLine, SideLine bottomLine) {
        this.leftLine = leftLine;
        this.topLine = topLine;
        this.rightLine = rightLine;
        this.bottomLine = bottomLine;
    }

    public SideLine getBottomSideLine() {
        return bottomLine;
    }
    public SideLine getLeftSideLine() {
        return leftLine;
    }
    public SideLine getRightSideLine() {
        return rightLine;
    }
    public SideLine getTopSideLine() {
        return topLine;
    }
    public void setBottomSideLine(SideLine bottomLine) {
        this.bottomLine = bottomLine;
    }
    public void setLeftSideLine(SideLine leftLine) {
        this.leftLine = leftLine;
    }
    public void setRightSideLine(SideLine rightLine) {
        this.rightLine = rightLine;
    }
    public void setTopSideLine(SideLine topLine) {
        this.topLine = topLine;
    }
}
