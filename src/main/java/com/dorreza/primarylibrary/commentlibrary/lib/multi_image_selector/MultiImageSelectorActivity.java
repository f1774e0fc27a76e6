/*
 * Image picker screen. onCreate reads the limits from the Intent, fills images from MediaStore
 * newest first, and binds a grid whose first cell is a camera tile when showCamera is set. A tap
 * goes to onImageClick, which finishes at once in single mode or toggles the path in selected, up
 * to maxCount, in multi mode. A camera shot is written to a timestamped cache file and, on
 * success, appended to selected. deliver returns selected under select_result and finishes.
 */
package com.dorreza.primarylibrary.commentlibrary.lib.multi_image_selector;

import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import com.dorreza.primarylibrary.R;
import com.dorreza.primarylibrary.commentlibrary.framework.base.BaseActivity;
import com.dorreza.primarylibrary.commentlibrary.util.ImageLoader2;
import com.dorreza.primarylibrary.commentlibrary.util.ToastUtil;

import java.io.File;
import java.util.ArrayList;

/**
 * 从本机图片（MediaStore）里选图，最多 max_select_count 张；选好的路径以 select_result 交回。
 * select_count_mode 为 0 时点一张就交回；show_camera 为 true 时第一格拍照（交给系统相机）。
 */
public class MultiImageSelectorActivity extends BaseActivity implements View.OnClickListener {
    public static final String EXTRA_SHOW_CAMERA = "show_camera";
    public static final String EXTRA_SELECT_COUNT = "max_select_count";
    public static final String EXTRA_SELECT_MODE = "select_count_mode";
    public static final String EXTRA_RESULT = "select_result";
    public static final int MODE_SINGLE = 0;
    public static final int MODE_MULTI = 1;
    private static final int REQUEST_CAMERA = 100;

    /**
     * Paths of existing images in query order; when the camera tile is shown, a grid position maps
     * to the index one lower.
     */
    private final ArrayList<String> images = new ArrayList<>();
    /**
     * Chosen paths in tap order; because a tap toggles, a tapped path is held at most once.
     */
    private final ArrayList<String> selected = new ArrayList<>();
    private int maxCount;
    private int mode;
    private boolean showCamera;
    /**
     * Target file of the pending camera request, kept so onActivityResult can add it or delete it.
     */
    private File cameraFile;
    private Button commitButton;
    private final ImageGridAdapter adapter = new ImageGridAdapter();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_multi_image_selector);
        Intent intent = getIntent();
        // Defaults when the caller sets nothing: up to 9 images, multi mode, camera tile on.
        maxCount = intent.getIntExtra(EXTRA_SELECT_COUNT, 9);
        mode = intent.getIntExtra(EXTRA_SELECT_MODE, MODE_MULTI);
        showCamera = intent.getBooleanExtra(EXTRA_SHOW_CAMERA, true);

        findViewById(R.id.mis_back_btn).setOnClickListener(this);
        commitButton = (Button) findViewById(R.id.mis_commit_btn);
        commitButton.setOnClickListener(this);
        // Single mode finishes on the first tap, so the commit button is hidden there.
        commitButton.setVisibility(mode == MODE_MULTI ? View.VISIBLE : View.GONE);
        GridView grid = (GridView) findViewById(R.id.mis_grid);
        grid.setAdapter(adapter);
        grid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // With the camera tile at position 0, position 3 reads images.get(2).
                if (showCamera && position == 0) {
                    openCamera();
                } else {
                    onImageClick(images.get(showCamera ? position - 1 : position));
                }
            }
        });
        // Must run before the empty-hint check below, which reads images.
        loadImages();
        ((TextView) findViewById(R.id.mis_empty_txt)).setVisibility(images.isEmpty() ? View.VISIBLE : View.GONE);
        refreshCommit();
    }

    /** 本机图片，新的在前；读不到文件的跳过 */
    private void loadImages() {
        // DATA holds the file path read below; rows come newest first by DATE_ADDED.
        String[] projection = {MediaStore.Images.Media.DATA, MediaStore.Images.Media.DATE_ADDED};
        Cursor cursor = getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, projection,
                null, null, MediaStore.Images.Media.DATE_ADDED + " DESC");
        if (cursor == null) return;
        try {
            int column = cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA);
            while (cursor.moveToNext()) {
                String path = cursor.getString(column);
                // Rows with a null path or a file no longer on disk are skipped.
                if (path != null && new File(path).exists()) images.add(path);
            }
        } finally {
            // Closed in finally, so a missing DATA column, which makes getColumnIndexOrThrow
            // throw, does not leak the cursor.
            cursor.close();
        }
    }

    private void onImageClick(String path) {
        // Single mode replaces any earlier choice with this one path and returns at once.
        if (mode == MODE_SINGLE) {
            selected.clear();
            selected.add(path);
            deliver();
            return;
        }
        // Multi mode toggles: a chosen path is removed, and a new one is refused with a toast once
        // maxCount is reached; with the default 9, a tenth different image only shows the message.
        if (selected.contains(path)) {
            selected.remove(path);
        } else if (selected.size() >= maxCount) {
            ToastUtil.showToast(getString(R.string.mis_msg_amount_limit, maxCount));
            return;
        } else {
            selected.add(path);
        }
        adapter.notifyDataSetChanged();
        refreshCommit();
    }

    private void refreshCommit() {
        // The label is filled with the chosen count and the limit, for example 3 and 9, and the
        // button is disabled while nothing is chosen.
        commitButton.setText(getString(R.string.mis_action_done, selected.size(), maxCount));
        commitButton.setEnabled(!selected.isEmpty());
    }

    private void deliver() {
        setResult(RESULT_OK, new Intent().putStringArrayListExtra(EXTRA_RESULT, selected));
        finish();
    }

    private void openCamera() {
        // In multi mode a full selection blocks the camera, because the photo is added on top of
        // the chosen images.
        if (mode == MODE_MULTI && selected.size() >= maxCount) {
            ToastUtil.showToast(getString(R.string.mis_msg_amount_limit, maxCount));
            return;
        }
        // Uses the external cache directory when there is one, else the internal cache; the
        // millisecond timestamp gives each shot its own name.
        File dir = getExternalCacheDir() != null ? getExternalCacheDir() : getCacheDir();
        cameraFile = new File(dir, "camera_" + System.currentTimeMillis() + ".jpg");
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(cameraFile));
        // startActivityForResult throws when no app handles the capture intent; that, or any other
        // exception here, shows the no-camera toast instead.
        try {
            startActivityForResult(intent, REQUEST_CAMERA);
        } catch (Exception e) {
            ToastUtil.showToast(getString(R.string.mis_msg_no_camera));
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_CAMERA) {
            // 拍好的照片算作选中的一张，随已选的一起交回
            if (resultCode == RESULT_OK && cameraFile != null && cameraFile.exists()) {
                selected.add(cameraFile.getAbsolutePath());
                deliver();
            } else if (cameraFile != null) {
                // A cancelled or failed capture deletes the target file, so unused files do not
                // stay in the cache.
                cameraFile.delete();
            }
        }
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.mis_back_btn) {
            setResult(RESULT_CANCELED);
            finish();
        } else if (v.getId() == R.id.mis_commit_btn) {
            if (!selected.isEmpty()) deliver();
        }
    }

    private class ImageGridAdapter extends BaseAdapter {
        @Override
        public int getCount() {
            return images.size() + (showCamera ? 1 : 0);
        }

        @Override
        public Object getItem(int position) {
            return position;
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // Views are recycled, so each branch below resets every part of the cell; a recycled
            // cell may have been the camera tile or another image.
            if (convertView == null) {
                convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.mis_item_image, parent, false);
            }
            ImageView image = (ImageView) convertView.findViewById(R.id.mis_image);
            TextView camera = (TextView) convertView.findViewById(R.id.mis_camera_txt);
            View check = convertView.findViewById(R.id.mis_checkmark);
            if (showCamera && position == 0) {
                camera.setVisibility(View.VISIBLE);
                image.setImageDrawable(null);
                check.setVisibility(View.GONE);
            } else {
                String path = images.get(showCamera ? position - 1 : position);
                camera.setVisibility(View.GONE);
                ImageLoader2.displayLocal(getApplicationContext(), image, path);
                // Check marks appear only in multi mode, and their selected state follows whether
                // the path is in selected.
                check.setVisibility(mode == MODE_MULTI ? View.VISIBLE : View.GONE);
                check.setSelected(selected.contains(path));
            }
            return convertView;
        }
    }
}
