// Stand-in for previewlibrary's API, written from this app's calls: the item type of
// GPreviewBuilder.setData(List<T extends IThumbViewInfo>). The app's ImageViewInfo(url) implements it and
// keeps a settable `bounds` (the thumbnail's place on screen). The preview shows getUrl(); getBounds() and
// getVideoUrl() are the rest of the item's contract (a null video url means a still image).
package com.previewlibrary.enitity;

import android.graphics.Rect;

public interface IThumbViewInfo {

    String getUrl();

    Rect getBounds();

    String getVideoUrl();
}
