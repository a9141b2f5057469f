/*
 * Runs a CameraX screen whose preview spans the screen width at a 4:3 height and whose shutter
 * saves one photo into the app's files directory. initPresenter reads the contentType extra, and
 * initView then uses it to pick the starting lens and guide before calling bindCamera. bindCamera
 * fills cameraProvider, preview and imageCapture later, on the main thread, once the provider
 * future completes; toggleCamera and takePhoto read those fields and return early while they are
 * null. A finished front-lens capture is mirrored and rewritten in place, then the page returns
 * RESULT_OK and closes.
 */
package com.zenlano.pictureshop.ui.activity;

import android.annotation.SuppressLint;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.util.Log;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.camera.core.AspectRatio;
import androidx.camera.core.Camera;
import androidx.camera.core.CameraSelector;
import androidx.camera.core.ImageCapture;
import androidx.camera.core.ImageCaptureException;
import androidx.camera.core.Preview;
import androidx.camera.lifecycle.ProcessCameraProvider;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;

import com.zenlano.pictureshop.BaseActivity;
import com.zenlano.pictureshop.R;
import com.zenlano.pictureshop.databinding.ActivityCameraBinding;
import com.zenlano.pictureshop.utils.StatusBarUtils;
import com.zenlano.pictureshop.utils.ToastUtils;
import com.google.common.util.concurrent.ListenableFuture;

import com.blankj.utilcode.util.ScreenUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;

/**
 * 用途：拍照-证件照
 */
public class CameraActivity extends BaseActivity<ActivityCameraBinding> {

    /**
     * Set from bindToLifecycle inside bindCamera's listener; null until the provider is ready.
     */
    public Camera camera;
    public Preview preview;
    public ImageCapture imageCapture;
    public CameraSelector cameraSelector;
    public ProcessCameraProvider cameraProvider;
    /**
     * Holds a CameraSelector LENS_FACING constant; takePhoto reads it when the image has been
     * saved to decide whether to mirror it.
     */
    public int cameraMode;     //0:前置  1:后置
    public final String logTag = "CameraActivity";
    /**
     * Expected to be coloring, repair or idPhoto; initView switches on it, so it has to be read
     * here before initView runs.
     */
    public String contentType;

    @Override
    public int getLayoutId() {
        return R.layout.activity_camera;
    }

    @Override
    public void initPresenter() {
        StatusBarUtils.setStatusBarColor(this, R.color.base_white, true);
        StatusBarUtils.initStatusBar(this);
        contentType = getIntent().getStringExtra("contentType");
    }

    @Override
    public void initView() {
        ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) binding.previewView.getLayoutParams();
        // The height is the width times 4/3 in integer math, matching the 4:3 capture ratio in
        // portrait: a 1080 px wide screen gives 1440 px.
        layoutParams.height = ScreenUtils.getScreenWidth() * 4 / 3;
        binding.previewView.setLayoutParams(layoutParams);

        cameraMode = CameraSelector.LENS_FACING_FRONT;

        // "coloring" and "repair" switch to the back lens. "idPhoto" keeps the front lens and
        // shows the ID-photo guide. Any other value keeps the front lens.
        switch (contentType) {
            case "coloring":
            case "repair":
                cameraMode = CameraSelector.LENS_FACING_BACK;
                break;
            case "idPhoto":
                //初始化界面
                binding.guideImage.setVisibility(View.VISIBLE);
                break;
            default:
                break;
        }
        // Called only after the switch, because the selector built in bindCamera reads cameraMode.
        bindCamera();

        binding.titleLayout.ivBack.setOnClickListener(view -> {
            finish();
        });

        binding.shutterImage.setOnClickListener(view -> takePhoto());

        // Tapping the switch icon swaps between the front and back lens.
        binding.switchImage.setOnClickListener(view -> toggleCamera());
    }


    @SuppressLint("RestrictedApi")
    public final void bindCamera() {
        // Getting the provider is asynchronous; the listener runs on the main executor, so it can
        // touch the views and fields on the UI thread.
        ListenableFuture<ProcessCameraProvider> future =
                ProcessCameraProvider.getInstance(this);
        future.addListener(new Runnable() {
            @Override
            public void run() {
                try {
                    cameraProvider = future.get();
                    preview = new Preview.Builder().build();
                    imageCapture = new ImageCapture.Builder()
                            .setTargetAspectRatio(AspectRatio.RATIO_4_3)
                            .setCaptureMode(ImageCapture.CAPTURE_MODE_MINIMIZE_LATENCY)
                            .build();
                    cameraSelector = new CameraSelector.Builder()
                            .requireLensFacing(cameraMode)
                            .build();

                    // Clears any earlier binding so the new preview and capture use cases are
                    // attached to one camera only.
                    cameraProvider.unbindAll();
                    camera = cameraProvider.bindToLifecycle(
                            CameraActivity.this, cameraSelector, preview, imageCapture);
                    // The surface is attached after binding; takePhoto detaches it during capture
                    // and onError attaches it again.
                    preview.setSurfaceProvider(binding.previewView.getSurfaceProvider());

                } catch (Exception e) {
                    // Failures are only logged. If the provider future itself fails,
                    // cameraProvider, preview and imageCapture stay null, so the shutter and
                    // switch do nothing.
                    Log.e(logTag, "Use case binding failed", e);
                }
            }
        }, ContextCompat.getMainExecutor(this));
    }

    //保存图片
    public final void savePhoto(String path) {
        // Decodes the captured JPEG, flips it left to right and writes it back over the same path
        // at JPEG quality 100; write errors are printed only, and the caller still reports
        // success.
        Bitmap bitmap = BitmapFactory.decodeFile(path);
        Matrix matrix = new Matrix();
        matrix.postScale(-1, 1);   //镜像水平翻转
        // postScale(-1, 1) maps x to -x, and createBitmap shifts the transformed result back into
        // positive space, so on a 3000 px wide image the pixel at x 0 ends up at x 2999; true
        // turns on bilinear filtering.
        bitmap = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
        File picture = new File(path);

        OutputStream fos = null;
        try {
            fos = new FileOutputStream(picture);
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fos);
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (fos != null) {
                try {
                    fos.close();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * Flips cameraMode and rebinds with the new selector. Until the bindCamera listener has set
     * cameraProvider, preview and imageCapture, or when the provider failed, a tap does nothing.
     */
    public final void toggleCamera() {
        if (cameraProvider == null) return;
        if (this.cameraMode == CameraSelector.LENS_FACING_FRONT) {
            this.cameraMode = CameraSelector.LENS_FACING_BACK;
            this.cameraSelector = new CameraSelector.Builder()
                    .requireLensFacing(cameraMode)
                    .build();
        } else {
            this.cameraMode = CameraSelector.LENS_FACING_FRONT;
            this.cameraSelector = new CameraSelector.Builder()
                    .requireLensFacing(cameraMode)
                    .build();
        }
        // The same preview and imageCapture instances are reused for the new lens, so they are
        // unbound from the old camera first.
        cameraProvider.unbindAll();
        cameraProvider.bindToLifecycle(CameraActivity.this, cameraSelector, preview, imageCapture);
    }

    /**
     * Captures to files/pic.jpg, and each shot overwrites the previous one. RESULT_OK is set only
     * after the file is saved. On error a toast is shown and the page stays open with its
     * preview. Before the camera is ready a tap does nothing.
     */
    public final void takePhoto() {
        if (imageCapture == null) return;
        File file = new File(getFilesDir(), "pic.jpg");

        ImageCapture.OutputFileOptions outputFileOptions =
                new ImageCapture.OutputFileOptions.Builder(file).build();
        // Both callbacks run on the main executor, so they can change views, set the result and
        // finish directly.
        imageCapture.takePicture(outputFileOptions, ContextCompat.getMainExecutor(this),
                new ImageCapture.OnImageSavedCallback() {
                    @Override
                    public void onImageSaved(@NonNull ImageCapture.OutputFileResults outputFileResults) {
                        // cameraMode is read when the save completes, so it reflects the lens in
                        // use at that moment; back-lens files are kept exactly as captured.
                        if (cameraMode == CameraSelector.LENS_FACING_FRONT) {
                            savePhoto(file.getAbsolutePath());
                        }
                        setResult(RESULT_OK);
                        finish();
                    }

                    @Override
                    public void onError(@NonNull ImageCaptureException exception) {
                        ToastUtils.show("保存失败，请重试！");
                        // Reattaches the preview that was detached right after takePicture, so the
                        // user can shoot again.
                        preview.setSurfaceProvider(binding.previewView.getSurfaceProvider());
                    }
                });

        //停止相机的预览画面
        preview.setSurfaceProvider(null);
        // View.setForeground exists only from API 23. After 100 ms the root is covered in opaque
        // white for another 100 ms as a shutter flash.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            //完成照相时闪烁屏幕
            binding.getRoot().postDelayed(new Runnable() {
                @Override
                public void run() {
                    binding.getRoot().setForeground(new ColorDrawable(Color.WHITE));
                    binding.getRoot().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            binding.getRoot().setForeground(null);
                        }
                    }, 100L);
                }
            }, 100L);
        }

    }


}
