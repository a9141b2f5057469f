/*
 * Lets the user pick a video, grab a frame from it through the snapshots view, and open that frame
 * in the picture editor. The left button runs pickVideo. If storage read permission is missing,
 * pickVideo requests it under code 801; otherwise it opens a video picker under code 1001.
 * onActivityResult turns the returned Uri into a path with getPath and hands it to the snapshots
 * view. The view's callback stores each captured frame in snapshotBitmap and shows it in the cover
 * image. The right button writes that frame to a PNG in app-private storage and starts
 * EditPictureActivity with its path, and onDestroy releases the view's retriever.
 */
package com.zenlano.pictureshop.ui.activity;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.zenlano.pictureshop.BaseActivity;
import com.zenlano.pictureshop.R;
import com.zenlano.pictureshop.databinding.ActivityVideoSnapshotsBinding;
import com.zenlano.pictureshop.utils.StatusBarUtils;
import com.zenlano.pictureshop.utils.ToastUtils;
import com.umeng.analytics.MobclickAgent;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.HashMap;
import java.util.Map;

// 视频截图修复
public class VideoSnapshotsActivity extends BaseActivity<ActivityVideoSnapshotsBinding> {

    /**
     * Most recent frame delivered by the snapshots view callback; it stays null until one arrives,
     * and while null the save button does nothing.
     */
    public Bitmap snapshotBitmap;

    @Override
    public int getLayoutId() {
        return R.layout.activity_video_snapshots;
    }

    @Override
    public void initPresenter() {
        StatusBarUtils.setStatusBarColor(this, R.color.colorWhite, true);
        StatusBarUtils.initStatusBar(this);
    }

    @Override
    public void initView() {
        binding.titleBinding.tvTitle.setText(getString(R.string.video_fix));
        binding.titleBinding.ivBack.setOnClickListener(view -> {
            finish();
        });
        binding.leftText.setOnClickListener(view -> {
            pickVideo();
        });
        binding.rightText.setOnClickListener(view -> {
            saveBitmapAndEdit(snapshotBitmap);
        });
        // The callback's work is posted to the UI thread, so the field and the image view are only
        // changed there.
        binding.snapshotsView.setCallBack(bitmap -> runOnUiThread(() -> {
            snapshotBitmap = bitmap;
            binding.coverImage.setImageBitmap(bitmap);
        }));
        // Sends one analytics event with a "click" entry naming this feature each time initView
        // runs.
        Map<String, Object> map = new HashMap<>();
        map.put("click", "视频截图修复");
        MobclickAgent.onEventObject(this,"Item.CTR",map);
    }

    public final void pickVideo() {

        // Without read permission on API 16 or newer, the request is made and the method returns;
        // onRequestPermissionsResult calls pickVideo again once it is granted. On older releases
        // the check falls through to the picker.
        if (ContextCompat.checkSelfPermission(this.getApplicationContext(), Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.READ_EXTERNAL_STORAGE}, 801);
                return;
            }
        }

        Intent intent = new Intent(Intent.ACTION_PICK);
        intent.setType("video/*");
        startActivityForResult(intent, 1001);
    }

    public final void saveBitmapAndEdit(Bitmap bitmap) {
        if (bitmap == null) {
            return;
        }
        // The file name is fixed, so each save overwrites the previous frame in getFilesDir.
        File file = new File(getFilesDir(), "pic.png");
        OutputStream os = null;
        try {
            os = new FileOutputStream(file);
            // PNG is lossless, so the quality value 100 is ignored. A failed write opens no editor.
            if (!bitmap.compress(Bitmap.CompressFormat.PNG, 100, os)) throw new IOException("frame not written");
        } catch (Exception e) {
            e.printStackTrace();
            ToastUtils.show("保存失败，请重试！");
            return;
        } finally {
            // The stream is closed whether compress succeeded or threw; a failing close is only
            // logged, so a frame that was written still opens the editor.
            if (os != null) {
                try {
                    os.close();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
        // The editor receives the absolute PNG path under "filePath" and the tag "videoSnapshots"
        // under "contentType".
        Bundle bundle = new Bundle();
        bundle.putString("filePath", file.getAbsolutePath());
        bundle.putString("contentType", "videoSnapshots");
        startActivity(EditPictureActivity.class, bundle);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Only code 1001 with RESULT_OK is handled; a cancelled pick leaves the content layout and
        // the snapshots view unchanged.
        if (requestCode == 1001 && resultCode == RESULT_OK) {
            binding.contentLayout.setVisibility(View.VISIBLE);
            Uri selectedVideo = data.getData();
            binding.snapshotsView.setVideoUrl(getPath(selectedVideo));
        }
    }

    @Override
    public void onDestroy() {
        // The retriever is released before the base class runs its own teardown.
        binding.snapshotsView.releaseRetriever();
        super.onDestroy();
    }

    /**
     * Turns a picked Uri into a file path through the _data column, which Images.Media.DATA names
     * for video rows as well. A null or empty cursor falls back to the Uri's own path.
     */
    public String getPath(Uri uri) {
        String[] projection = {MediaStore.Images.Media.DATA};
        Cursor cursor = getContentResolver().query(uri, projection, null, null, null);
        if (cursor != null) {
            try {
                // If the provider has no _data column, getColumnIndexOrThrow throws and the
                // exception leaves getPath; the cursor is still closed by the finally block.
                int column_index = cursor
                        .getColumnIndexOrThrow(MediaStore.Images.Media.DATA);
                return cursor.moveToFirst() ? cursor.getString(column_index) : uri.getPath();
            } finally {
                cursor.close();
            }
        } else
            return uri.getPath();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == 801) {
            // An empty grantResults array counts as a denial and shows the toast instead of
            // reopening the picker.
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                pickVideo();
            } else {
                ToastUtils.show("本功能需要存储权限");
            }
        }
    }
}
