/*
 * Groups media files into folders for the picker. Images and videos are merged and sorted newest
 * first, then folded into a map: id -1 holds every file, id -2 every video, and each image also
 * goes into a folder keyed by its own folder id. Videos appear only in the -1 and -2 folders. The
 * result lists folders from most to fewest files.
 */
package app.media.picker.folder;

import android.content.Context;

import com.valdato.modulecommon.widget.imagepicker.data.MediaFile;
import com.valdato.modulecommon.widget.imagepicker.data.MediaFolder;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MediaFolderBuilder {

    public static List<MediaFolder> getImageFolder(final Context context, final ArrayList<MediaFile> imageMedias) {
        return getMediaFolder(context, imageMedias, null);
    }

    public static List<MediaFolder> getVideoFolder(final Context context, final ArrayList<MediaFile> videoMedias) {
        return getMediaFolder(context, null, videoMedias);
    }
    /**
     * Either list may be null; with both null or empty no folder is created and an empty list is
     * returned.
     */
    public static List<MediaFolder> getMediaFolder(final Context context, final ArrayList<MediaFile> imageMedias, final ArrayList<MediaFile> videoMedias) {
        Map<Integer, MediaFolder> mediaFolderMap = new HashMap<>();
        ArrayList<MediaFile> mediaFiles = new ArrayList<>();
        if (imageMedias != null) {
            mediaFiles.addAll(imageMedias);
        }
        if (videoMedias != null) {
            mediaFiles.addAll(videoMedias);
        }
        // 按时间降序排列
        Collections.sort(mediaFiles, new Comparator<MediaFile>() {
            // Sorts by date token, largest first, using explicit comparisons rather than
            // subtraction so no overflow can flip the sign; tokens 5 and 9 put the file with 9
            // first. Collections.sort is stable, so equal tokens keep their input order.
            @Override
            public int compare(MediaFile lhs, MediaFile rhs) {
                if (lhs.getDateToken() > rhs.getDateToken()) {
                    return -1;
                } else if (lhs.getDateToken() < rhs.getDateToken()) {
                    return 1;
                }
                return 0;
            }
        });
        // 添加“全部”类别
        if (!mediaFiles.isEmpty()) {
            // Because the merged list is sorted, its first element, the newest file, becomes the
            // cover, and the folder holds that same merged list.
            MediaFolder mediaFolder = new MediaFolder(-1,
                    context.getString(com.valdato.modulecommon.R.string.all_media),
                    mediaFiles.get(0).getPath(),mediaFiles);
            mediaFolderMap.put(-1, mediaFolder);


        }
        // 添加“视频”类别
        if (videoMedias != null && !videoMedias.isEmpty()) {
            // Only the merged list was sorted, so the cover here is the first video in the
            // caller's order, not necessarily the newest.
            MediaFolder mediaFolder = new MediaFolder(-2,
                    context.getString(com.valdato.modulecommon.R.string.all_video),
                    videoMedias.get(0).getPath(), videoMedias);
            mediaFolderMap.put(-2, mediaFolder);
        }
        if (imageMedias != null && !imageMedias.isEmpty()) {
            for (int i = 0, j = imageMedias.size(); i < j; i++) {
                MediaFile mediaFile = imageMedias.get(i);
                // Lookup shares the map with the -1 and -2 entries, so an image whose folder id is
                // -1 or -2 is appended to that folder.
                int folderId = mediaFile.getFolderId();
                MediaFolder mediaFolder = mediaFolderMap.get(folderId);
                if (mediaFolder == null) {
                    // The first image met for a folder id becomes its cover; this follows the
                    // caller's order of imageMedias, not the sorted order.
                    mediaFolder = new MediaFolder(folderId, mediaFile.getFolderName(), mediaFile.getPath(), new ArrayList<MediaFile>());
                }
                ArrayList<MediaFile> mediaFileList = mediaFolder.getMediaFileList();
                mediaFileList.add(mediaFile);
                mediaFolder.setMediaFileList(mediaFileList);
                // The put is what registers a newly created folder; for an existing one it just
                // stores the same object again.
                mediaFolderMap.put(folderId, mediaFolder);
            }
        }
        List<MediaFolder> mediaFolders = new ArrayList<>();
        // HashMap iteration order is unspecified; the sort below sets the final order, and folders
        // with equal counts keep whatever order iteration gave.
        for (Integer key : mediaFolderMap.keySet()) {
            mediaFolders.add(mediaFolderMap.get(key));
        }
        // 文件夹按图片数量降序排列
        Collections.sort(mediaFolders, new Comparator<MediaFolder>() {
            // Most files first. With 3 images in A, 2 in B and 1 video, the order is all (6), A
            // (3), B (2), video (1).
            @Override
            public int compare(MediaFolder o1, MediaFolder o2) {
                if (o1.getMediaFileList().size() > o2.getMediaFileList().size()) {
                    return -1;
                } else if (o1.getMediaFileList().size() < o2.getMediaFileList().size()) {
                    return 1;
                }
                return 0;
            }
        });
        return mediaFolders;
    }


}
