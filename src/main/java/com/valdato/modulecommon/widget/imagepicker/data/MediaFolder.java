package com.valdato.modulecommon.widget.imagepicker.data;

import java.util.ArrayList;

/**
 * A folder of the picker: its id (-1 everything, -2 all videos, else the media store's bucket id),
 * name, cover image path and files.
 */
public class MediaFolder {

    private final int folderId;
    private final String folderName;
    private final String folderCover;
    private ArrayList<MediaFile> mediaFileList;

    public MediaFolder(int folderId, String folderName, String folderCover, ArrayList<MediaFile> mediaFileList) {
        this.folderId = folderId;
        this.folderName = folderName;
        this.folderCover = folderCover;
        this.mediaFileList = mediaFileList == null ? new ArrayList<MediaFile>() : mediaFileList;
    }

    public int getFolderId() {
        return folderId;
    }

    public String getFolderName() {
        return folderName;
    }

    public String getFolderCover() {
        return folderCover;
    }

    public ArrayList<MediaFile> getMediaFileList() {
        return mediaFileList;
    }

    public void setMediaFileList(ArrayList<MediaFile> mediaFileList) {
        this.mediaFileList = mediaFileList == null ? new ArrayList<MediaFile>() : mediaFileList;
    }
}
