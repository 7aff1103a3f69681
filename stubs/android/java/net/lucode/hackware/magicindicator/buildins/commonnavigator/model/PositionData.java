// Stand-in for MagicIndicator's API, written from this app's calls: PositionData with the public fields
// mLeft, mRight (the title's edges) and mContentLeft, mContentRight (its text's edges), in the indicator's
// coordinates, and width().
package net.lucode.hackware.magicindicator.buildins.commonnavigator.model;

public class PositionData {

    public int mLeft;
    public int mRight;
    public int mContentLeft;
    public int mContentRight;

    public int width() {
        return mRight - mLeft;
    }
}
