/*
 * Builds the picker's folder list in the background. load starts a one-thread executor that runs
 * query for images and/or videos as the flags ask, passes both lists to MediaFolderBuilder, and
 * posts the folders through a main-looper Handler to the listener. query reads the media store
 * newest first and reads each column by its position in the projection. It turns each row whose
 * file exists into a MediaFile with its date in milliseconds. A read error is logged, and the rows
 * read before it are still returned.
 */
package com.valdato.modulecommon.widget.imagepicker.data;

import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.provider.MediaStore;
import android.util.Log;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import app.media.picker.callback.OnMediaLoadListener;
import app.media.picker.folder.MediaFolderBuilder;

/**
 * Reads the device's images and/or videos from the media store off the main thread, groups them
 * into folders (MediaFolderBuilder) and hands the folders to the listener on the main thread.
 * Entries whose file no longer exists are left out.
 */
public final class MediaLoader {

    private static final String TAG = "MediaLoader";

    private MediaLoader() {
    }

    public static void load(final Context context, final boolean images, final boolean videos,
                            final OnMediaLoadListener listener) {
        // Only the application context reaches the background task, so the task never holds the
        // caller's context.
        final Context app = context.getApplicationContext();
        final Handler main = new Handler(Looper.getMainLooper());
        // Each call creates its own executor, and the task shuts that executor down once the
        // result is posted.
        final ExecutorService executor = Executors.newSingleThreadExecutor();
        executor.execute(new Runnable() {
            @Override
            public void run() {
                // A kind that was not asked for is passed on as null, not as an empty list.
                ArrayList<MediaFile> imageFiles = images ? query(app, MediaStore.Images.Media.EXTERNAL_CONTENT_URI, false) : null;
                ArrayList<MediaFile> videoFiles = videos ? query(app, MediaStore.Video.Media.EXTERNAL_CONTENT_URI, true) : null;
                final List<MediaFolder> folders = MediaFolderBuilder.getMediaFolder(app, imageFiles, videoFiles);
                main.post(new Runnable() {
                    @Override
                    public void run() {
                        listener.loadMediaSuccess(folders);
                    }
                });
                // The running task still finishes after shutdown, and no further task can be
                // queued.
                executor.shutdown();
            }
        });
    }

    @SuppressWarnings("deprecation")
    private static ArrayList<MediaFile> query(Context context, Uri uri, boolean video) {
        ArrayList<MediaFile> files = new ArrayList<>();
        ContentResolver resolver = context.getContentResolver();
        // Result columns are read by index in this order: 0 path, 1 MIME type, 2 bucket id, 3
        // bucket name, 4 date added, and 5 duration for videos only.
        String[] projection = video
                ? new String[]{MediaStore.MediaColumns.DATA, MediaStore.MediaColumns.MIME_TYPE,
                MediaStore.Video.Media.BUCKET_ID, MediaStore.Video.Media.BUCKET_DISPLAY_NAME,
                MediaStore.MediaColumns.DATE_ADDED, MediaStore.Video.Media.DURATION}
                : new String[]{MediaStore.MediaColumns.DATA, MediaStore.MediaColumns.MIME_TYPE,
                MediaStore.Images.Media.BUCKET_ID, MediaStore.Images.Media.BUCKET_DISPLAY_NAME,
                MediaStore.MediaColumns.DATE_ADDED};
        Cursor cursor = null;
        try {
            cursor = resolver.query(uri, projection, null, null, MediaStore.MediaColumns.DATE_ADDED + " DESC");
            // A null cursor yields an empty list.
            if (cursor == null) return files;
            while (cursor.moveToNext()) {
                String path = cursor.getString(0);
                if (path == null || !new File(path).exists()) continue;
                MediaFile file = new MediaFile();
                file.setPath(path);
                file.setMimeType(cursor.getString(1));
                file.setFolderId(cursor.getInt(2));
                file.setFolderName(cursor.getString(3));
                // DATE_ADDED is in seconds, so 1500 becomes 1500000 ms.
                file.setDateToken(cursor.getLong(4) * 1000L);
                if (video) file.setDuration(cursor.getLong(5));
                files.add(file);
            }
        } catch (RuntimeException e) {
            // A RuntimeException, such as a SecurityException when reading is not allowed, ends
            // the loop. The files added so far are still returned.
            Log.e(TAG, "cannot read " + uri, e);
        } finally {
            if (cursor != null) cursor.close();
        }
        return files;
    }
}
