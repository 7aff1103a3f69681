// Stand-in for BGABanner 2.2's API, written from this app's calls: BGALocalImageSize(int maxWidth,
// int maxHeight, float minWidth, float minHeight), passed to BGABanner.setData to bound the size at which
// the local (resource) images are decoded.
package cn.bingoogolapple.bgabanner;

public class BGALocalImageSize {

    private final int maxWidth;
    private final int maxHeight;
    private final float minWidth;
    private final float minHeight;

    public BGALocalImageSize(int maxWidth, int maxHeight, float minWidth, float minHeight) {
        this.maxWidth = maxWidth;
        this.maxHeight = maxHeight;
        this.minWidth = minWidth;
        this.minHeight = minHeight;
    }

    /**
     * The largest power-of-two sample size that takes an image of the given size down towards maxWidth x
     * maxHeight without going below minWidth x minHeight.
     */
    int sampleSizeFor(int width, int height) {
        int sample = 1;
        while ((width / sample > maxWidth || height / sample > maxHeight)
                && width / (sample * 2) >= minWidth && height / (sample * 2) >= minHeight) {
            sample *= 2;
        }
        return sample;
    }
}
