/*
 * Callback that receives a list of media folders through loadMediaSuccess.
 */
package app.media.picker.callback;

import com.valdato.modulecommon.widget.imagepicker.data.MediaFolder;

import java.util.List;

public interface OnMediaLoadListener {

    void loadMediaSuccess(List<MediaFolder> folders);
}
