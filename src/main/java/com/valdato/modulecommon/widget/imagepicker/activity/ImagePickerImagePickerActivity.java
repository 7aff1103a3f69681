/*
 * Keeps the ticked paths in one list shared by the grid, the counter, the camera flow and the
 * result. On start it reads PickerOptions, seeds that list and builds the grid, then loads media
 * only once the read permissions are held, asking for them otherwise. MediaLoader's result fills
 * the folders and shows the folder with id -1, or else the first folder. Taps on grid cells go
 * through toggle, which enforces the max count and the single-type rule and refreshes the cell and
 * the counter.
 */
package com.valdato.modulecommon.widget.imagepicker.activity;

import android.Manifest;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.valdato.modulecommon.R;
import com.valdato.modulecommon.widget.imagepicker.data.MediaFile;
import com.valdato.modulecommon.widget.imagepicker.data.MediaFolder;
import com.valdato.modulecommon.widget.imagepicker.data.MediaLoader;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import app.media.picker.callback.OnMediaLoadListener;
import app.module.common.widget.picker.config.PickerOptions;
import app.module.common.widget.picker.loader.ImageLoader;

/**
 * The image picker screen. Reads its options from PickerOptions, shows the device's images (and
 * videos when asked) newest first in a grid, one folder at a time, with an optional camera cell
 * first. The user ticks up to the max count (the paths given before start ticked); "done" returns
 * RESULT_OK with the ticked paths in the string list extra {@link #EXTRA_SELECT_ITEMS}. A photo
 * taken with the camera cell is ticked and returned at once. Back returns RESULT_CANCELED.
 */
public class ImagePickerImagePickerActivity extends AppCompatActivity {

    public static final String EXTRA_SELECT_ITEMS = "selectItems";

    private static final String TAG = "ImagePicker";
    /**
     * These request codes tell the permission callback and the camera callback apart.
     */
    private static final int REQUEST_PERMISSION = 0x51;
    private static final int REQUEST_CAMERA = 0x52;
    private static final String FILE_PROVIDER_AUTHORITY = "com.tty.fish.fileprovider";
    private static final int SPAN_COUNT = 4;

    private PickerOptions options;
    private ImageLoader imageLoader;
    /**
     * Ticked paths in the order they were ticked. onActivityResult drops index 0, the oldest, when
     * the list is full.
     */
    private final ArrayList<String> selected = new ArrayList<>();
    private final List<MediaFolder> folders = new ArrayList<>();
    /**
     * Files of the folder being displayed. Grid positions after the camera cell index into this
     * list.
     */
    private final List<MediaFile> shown = new ArrayList<>();
    private TextView commitView;
    private TextView folderView;
    private GridAdapter adapter;
    /**
     * The file the camera writes to. It is set just before capture starts and read in
     * onActivityResult.
     */
    private File cameraFile;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_image_picker);
        options = PickerOptions.getInstance();
        imageLoader = options.getImageLoader();
        // Without a loader the grid cannot show thumbnails, so the screen closes before any view
        // is wired.
        if (imageLoader == null) {
            Log.e(TAG, "no ImageLoader set in PickerOptions");
            finish();
            return;
        }
        // Paths passed in beforehand start out ticked.
        selected.addAll(options.getImagePaths());

        TextView titleView = findViewById(R.id.tv_picker_title);
        if (!TextUtils.isEmpty(options.getTitle())) titleView.setText(options.getTitle());
        findViewById(R.id.iv_picker_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        commitView = findViewById(R.id.tv_picker_commit);
        commitView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finishWithSelection();
            }
        });
        folderView = findViewById(R.id.tv_picker_folder);
        folderView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                chooseFolder();
            }
        });
        RecyclerView grid = findViewById(R.id.rv_picker_images);
        grid.setLayoutManager(new GridLayoutManager(this, SPAN_COUNT));
        adapter = new GridAdapter();
        grid.setAdapter(adapter);
        // Shows the starting count before any media has loaded.
        updateCommit();

        String[] permissions = readPermissions();
        if (hasAll(permissions)) {
            loadMedia();
        } else {
            ActivityCompat.requestPermissions(this, permissions, REQUEST_PERMISSION);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode != REQUEST_PERMISSION) return;
        // Checks every needed permission again instead of reading grantResults. Any one missing
        // shows a message and closes the screen.
        if (hasAll(readPermissions())) {
            loadMedia();
        } else {
            Toast.makeText(this, R.string.picker_no_permission, Toast.LENGTH_SHORT).show();
            finish();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode != REQUEST_CAMERA) return;
        if (resultCode == RESULT_OK && cameraFile != null && cameraFile.exists()) {
            // When the selection is full, the oldest tick is dropped so the photo always fits. For
            // example, with max 1 the single tick is replaced.
            if (selected.size() >= options.getMaxCount()) {
                selected.remove(0);
            }
            selected.add(cameraFile.getAbsolutePath());
            finishWithSelection();
        } else if (cameraFile != null) {
            //noinspection ResultOfMethodCallIgnored
            cameraFile.delete();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Clears the loader's memory cache when the screen is destroyed.
        if (imageLoader != null) imageLoader.clearMemoryCache();
    }

    private String[] readPermissions() {
        // From API 33, media read permission is split by type, so only the types the options
        // enable are requested. If neither type is enabled the array is empty and hasAll returns
        // true. Older versions use the single storage permission.
        if (Build.VERSION.SDK_INT >= 33) {
            List<String> list = new ArrayList<>();
            if (options.isShowImage()) list.add(Manifest.permission.READ_MEDIA_IMAGES);
            if (options.isShowVideo()) list.add(Manifest.permission.READ_MEDIA_VIDEO);
            return list.toArray(new String[0]);
        }
        return new String[]{Manifest.permission.READ_EXTERNAL_STORAGE};
    }

    private boolean hasAll(String[] permissions) {
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(this, permission) != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }

    private void loadMedia() {
        MediaLoader.load(this, options.isShowImage(), options.isShowVideo(), new OnMediaLoadListener() {
            @Override
            public void loadMediaSuccess(List<MediaFolder> result) {
                // Results that arrive after the screen is closing are ignored.
                if (isFinishing() || isDestroyed()) return;
                folders.clear();
                folders.addAll(result);
                MediaFolder first = null;
                // Prefers a folder with id -1; there is no break, so the last such folder wins.
                // Otherwise the first folder is used, and with no folders at all showFolder gets
                // null and the grid stays empty.
                for (MediaFolder folder : folders) {
                    if (folder.getFolderId() == -1) first = folder;
                }
                if (first == null && !folders.isEmpty()) first = folders.get(0);
                showFolder(first);
            }
        });
    }

    private void showFolder(MediaFolder folder) {
        shown.clear();
        if (folder != null) {
            shown.addAll(folder.getMediaFileList());
            folderView.setText(folder.getFolderName());
        }
        // The folder button is enabled only when there are folders to choose from.
        folderView.setEnabled(!folders.isEmpty());
        adapter.notifyDataSetChanged();
    }

    private void chooseFolder() {
        if (folders.isEmpty()) return;
        String[] names = new String[folders.size()];
        for (int i = 0; i < folders.size(); i++) {
            MediaFolder folder = folders.get(i);
            // Each entry reads as the folder name followed by its file count in brackets.
            names[i] = folder.getFolderName() + " (" + folder.getMediaFileList().size() + ")";
        }
        new AlertDialog.Builder(this)
                .setItems(names, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        showFolder(folders.get(which));
                    }
                })
                .show();
    }

    private void toggle(MediaFile file, int adapterPosition) {
        String path = file.getPath();
        // Unticking always succeeds. Ticking is refused at the max count, or in single-type mode
        // when it would mix images with videos.
        if (selected.contains(path)) {
            selected.remove(path);
        } else {
            if (selected.size() >= options.getMaxCount()) {
                Toast.makeText(this, getString(R.string.picker_max_count, options.getMaxCount()), Toast.LENGTH_SHORT).show();
                return;
            }
            if (options.isSingleType() && mixesTypes(file)) {
                Toast.makeText(this, R.string.picker_single_type, Toast.LENGTH_SHORT).show();
                return;
            }
            selected.add(path);
        }
        // Only the tapped cell is rebound, which refreshes its checkbox and mask.
        adapter.notifyItemChanged(adapterPosition);
        updateCommit();
    }

    /** true when file is a video and an image is ticked, or the other way round. */
    private boolean mixesTypes(MediaFile file) {
        // Looks through the folder with id -1 when there is one, otherwise only through the
        // displayed folder.
        for (MediaFile other : allFiles()) {
            if (selected.contains(other.getPath()) && other.isVideo() != file.isVideo()) return true;
        }
        return false;
    }

    /** true when a ticked file is a video. */
    private boolean videoSelected() {
        for (MediaFile other : allFiles()) {
            if (selected.contains(other.getPath()) && other.isVideo()) return true;
        }
        return false;
    }

    private List<MediaFile> allFiles() {
        for (MediaFolder folder : folders) {
            if (folder.getFolderId() == -1) return folder.getMediaFileList();
        }
        return shown;
    }

    private void updateCommit() {
        commitView.setText(getString(R.string.picker_commit, selected.size(), options.getMaxCount()));
    }

    private void finishWithSelection() {
        Intent intent = new Intent();
        // The result gets a copy of the list.
        intent.putStringArrayListExtra(EXTRA_SELECT_ITEMS, new ArrayList<>(selected));
        setResult(RESULT_OK, intent);
        finish();
    }

    private void takePhoto() {
        // With max above 1, a full selection blocks the camera. With max 1 it does not, and
        // onActivityResult replaces the single tick with the photo.
        if (selected.size() >= options.getMaxCount() && options.getMaxCount() > 1) {
            Toast.makeText(this, getString(R.string.picker_max_count, options.getMaxCount()), Toast.LENGTH_SHORT).show();
            return;
        }
        // In single-type mode a ticked video blocks the camera, because a capture is always an
        // image. The check applies only below the max count; at the max, the oldest tick is
        // replaced instead.
        if (options.isSingleType() && selected.size() < options.getMaxCount() && videoSelected()) {
            Toast.makeText(this, R.string.picker_single_type, Toast.LENGTH_SHORT).show();
            return;
        }
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        // If no app handles image capture, the user gets a message instead of a crash.
        if (intent.resolveActivity(getPackageManager()) == null) {
            Toast.makeText(this, R.string.picker_no_camera, Toast.LENGTH_SHORT).show();
            return;
        }
        // Prefers the app-specific external Pictures directory and falls back to a Pictures folder
        // in internal storage.
        File dir = getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        if (dir == null) dir = new File(getFilesDir(), "Pictures");
        if (!dir.exists() && !dir.mkdirs()) {
            Log.e(TAG, "cannot create " + dir);
            return;
        }
        // The current time in milliseconds gives each shot its own file name.
        cameraFile = new File(dir, "IMG_" + System.currentTimeMillis() + ".jpg");
        // FileProvider gives the camera app a content uri to write through, and the grant flags
        // allow it to write there.
        Uri uri = FileProvider.getUriForFile(this, FILE_PROVIDER_AUTHORITY, cameraFile);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, uri);
        intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION | Intent.FLAG_GRANT_READ_URI_PERMISSION);
        startActivityForResult(intent, REQUEST_CAMERA);
    }

    private class GridAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

        private static final int TYPE_CAMERA = 1;
        private static final int TYPE_MEDIA = 2;

        /**
         * When the camera is enabled it takes position 0, which shifts every media cell down by
         * one.
         */
        private int cameraCells() {
            return options.isShowCamera() ? 1 : 0;
        }

        @Override
        public int getItemCount() {
            return shown.size() + cameraCells();
        }

        @Override
        public int getItemViewType(int position) {
            return position < cameraCells() ? TYPE_CAMERA : TYPE_MEDIA;
        }

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            LayoutInflater inflater = LayoutInflater.from(parent.getContext());
            View view = inflater.inflate(viewType == TYPE_CAMERA
                    ? R.layout.item_image_picker_camera : R.layout.item_image_picker, parent, false);
            // Cells are square, one grid column wide. If the parent has no width yet, the height
            // from the layout file is kept.
            int side = parent.getWidth() / SPAN_COUNT;
            if (side > 0) view.getLayoutParams().height = side;
            return viewType == TYPE_CAMERA ? new CameraHolder(view) : new MediaHolder(view);
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            // The position is shifted back past the camera cell to index into shown.
            if (holder instanceof MediaHolder) {
                ((MediaHolder) holder).bind(shown.get(position - cameraCells()));
            }
        }
    }

    private class CameraHolder extends RecyclerView.ViewHolder {
        CameraHolder(View itemView) {
            super(itemView);
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    takePhoto();
                }
            });
        }
    }

    private class MediaHolder extends RecyclerView.ViewHolder {
        private final ImageView imageView;
        private final CheckBox checkBox;
        private final View mask;
        private MediaFile file;

        MediaHolder(View itemView) {
            super(itemView);
            imageView = itemView.findViewById(R.id.iv_picker_image);
            checkBox = itemView.findViewById(R.id.cb_picker_check);
            mask = itemView.findViewById(R.id.v_picker_mask);
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The position is read at click time because the holder may have moved.
                    // NO_POSITION, which occurs during removal, skips the toggle.
                    int position = getAdapterPosition();
                    if (file != null && position != RecyclerView.NO_POSITION) toggle(file, position);
                }
            });
        }

        void bind(MediaFile file) {
            this.file = file;
            imageLoader.loadImage(imageView, file.getPath());
            boolean isSelected = selected.contains(file.getPath());
            checkBox.setChecked(isSelected);
            // The mask and the checkbox both reflect whether the path is ticked.
            mask.setVisibility(isSelected ? View.VISIBLE : View.GONE);
        }
    }
}
