// Stand-in for MagicIndicator's API, written from this app's calls: only the constant
// LinePagerIndicator.MODE_EXACTLY, given to the app's own LinePagerrGradientIndicator.mode. That indicator
// reads mode 0 as "title edges", 1 as "text edges" and 2 as "fixed lineWidth", so MODE_EXACTLY is 2.
package net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators;

public final class LinePagerIndicator {

    /** The line has the fixed width lineWidth, centred under the title. */
    public static final int MODE_EXACTLY = 2;

    private LinePagerIndicator() {
    }
}
