/*
 * Builds an intro screen for one photo-effect feature chosen by the string extra under
 * KEY_CONTENT_TYPE, then lets the user supply a photo and hands it to the edit screen.
 * setupContentType switches on the stored contentType to fill the title, intro texts, preview
 * images, video or slider, and to show the VIP banner where needed. It then logs one analytics
 * event and runs a 1.5-second comparison animation. A photo comes from the EasyPhotos album
 * (request 100) or from CameraActivity after the camera permission is granted (request 101).
 * onActivityResult forwards the file path, contentType and the spec chosen in SpecPicker
 * (selectedSize) to EditPictureActivity.
 */
package com.zenlano.pictureshop.ui.activity;

import android.Manifest;
import android.animation.Animator;
import android.animation.ValueAnimator;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.TranslateAnimation;
import android.widget.PopupWindow;
import android.widget.SeekBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.zenlano.pictureshop.BaseActivity;
import com.zenlano.pictureshop.R;
import com.zenlano.pictureshop.bean.SizeBean;
import com.zenlano.pictureshop.databinding.ActivityPictureShopBinding;
import com.huantansheng.easyphotos.models.album.entity.Photo;
import com.umeng.analytics.MobclickAgent;

import com.zenlano.pictureshop.utils.PickerSettings;
import com.zenlano.pictureshop.utils.StatusBarUtils;
import com.zenlano.pictureshop.utils.UserUtils;
import com.zenlano.pictureshop.widget.RoundCorners;
import com.zenlano.pictureshop.widget.dialog.SpecPicker;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.huantansheng.easyphotos.EasyPhotos;
import com.huantansheng.easyphotos.Builder.AlbumBuilder;
import com.permissionx.guolindev.PermissionX;
import com.permissionx.guolindev.callback.RequestCallback;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The activity is its own OnClickListener, so onClick receives every view that bindClickListeners
 * registers with `this` and dispatches on the view id.
 */
public class PictureShopActivity extends BaseActivity<ActivityPictureShopBinding>
        implements View.OnClickListener {

    // 页面状态常量
    public static final String KEY_CONTENT_TYPE = "contentType";

    // 页面类型常量
    public static final String CONTENT_TYPE_REPAIR = "repair";
    public static final String CONTENT_TYPE_COLORING = "coloring";
    public static final String CONTENT_TYPE_TO_CARTOON = "toCartoon";
    public static final String CONTENT_TYPE_SKETCH = "sketch";
    public static final String CONTENT_TYPE_GENDER = "gender";
    public static final String CONTENT_TYPE_ENLARGE = "enlarge";
    public static final String CONTENT_TYPE_ID_PHOTO = "idPhoto";
    public static final String CONTENT_TYPE_APPEARANCE = "appearance";
    public static final String CONTENT_TYPE_PENCIL_DRAWING = "pencilDrawing";
    public static final String CONTENT_TYPE_AI_DRAW = "aiDraw";
    public static final String CONTENT_TYPE_COLOUR_DRAWING = "colourDrawing";
    public static final String CONTENT_TYPE_OIL_PAINTING = "oilPainting";
    public static final String CONTENT_TYPE_HEAD = "head";
    public static final String CONTENT_TYPE_CINEMAGRAPH = "cinemagraph";
    public static final String CONTENT_TYPE_STYLIZATION = "stylization";
    public static final String CONTENT_TYPE_ENHANCE = "enhance";
    public static final String CONTENT_TYPE_ELIMINATE = "eliminate";
    public static final String CONTENT_TYPE_CHANGE_BG = "changeBG";
    public static final String CONTENT_TYPE_VIDEO_SNAPSHOTS = "videoSnapshots";
    public static final String CONTENT_TYPE_FACE_CHANG = "faceChang";


    /**
     * Read from the launching intent in initPresenter and replaced with CONTENT_TYPE_REPAIR in
     * setupContentType when null or empty; every outgoing bundle copies it under KEY_CONTENT_TYPE.
     */
    public String contentType;
    /**
     * These three fields are created together on the first showMoreMenu call and reused on every
     * later call.
     */
    public PopupWindow morePopup;
    public View popupView;
    public TranslateAnimation slideAnimation;
    public SpecPicker specPicker;
    /**
     * Stays null until the user picks a spec; onActivityResult then falls back to the hard-coded
     * two-inch spec and pixel text.
     */
    public SizeBean selectedSize;

    /**
     * 显示更多选项菜单
     */
    public final void showMoreMenu() {
        // Built lazily, so the inflation, listeners and animation are set up once; later calls go
        // straight to showAtLocation.
        if (morePopup == null) {
            // 初始化弹窗内容
            popupView = LayoutInflater.from(this).inflate(2131427571, null);
            // The final true makes the popup focusable, so it takes key and touch focus while
            // shown, and together with setOutsideTouchable a tap outside dismisses it.
            morePopup = new PopupWindow(
                    popupView,
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    true
            );

            // 设置弹窗样式
            morePopup.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            morePopup.setOutsideTouchable(true);
            morePopup.setTouchable(true);

            // 创建底部滑入动画
            slideAnimation = new TranslateAnimation(
                    Animation.RELATIVE_TO_PARENT, 0f,
                    Animation.RELATIVE_TO_PARENT, 0f,
                    Animation.RELATIVE_TO_PARENT, 1f,
                    Animation.RELATIVE_TO_PARENT, 0f
            );
            // Accelerating over 200 ms, the content starts slowly and arrives fastest at its final
            // position.
            slideAnimation.setInterpolator(new AccelerateInterpolator());
            slideAnimation.setDuration(200);
            slideAnimation.setAnimationListener(new Animation.AnimationListener() {
                @Override
                public void onAnimationStart(Animation animation) {
                }

                @Override
                public void onAnimationEnd(Animation animation) {
                    // Dimming waits until the slide has finished, so the window alpha only drops
                    // to 0.3 once the sheet is fully in place.
                    dimBackground();
                }

                @Override
                public void onAnimationRepeat(Animation animation) {
                }
            });

            // 绑定按钮点击事件
            popupView.findViewById(R.id.btnAlbum).setOnClickListener(v -> {
                // The picker is launched first, then the popup is dismissed; the dismiss listener
                // then restores the window alpha.
                showPhotoPicker();
                morePopup.dismiss();
            });
            popupView.findViewById(R.id.btnCamera).setOnClickListener(v -> {
                openCamera();
                morePopup.dismiss();
            });
            // Cancel only dismisses; restoring the background is left to the shared dismiss
            // listener.
            popupView.findViewById(R.id.btnCancel).setOnClickListener(v -> morePopup.dismiss());

            // 关闭时恢复背景透明度
            morePopup.setOnDismissListener(this::restoreBackground);
        }

        // 显示弹窗并应用动画
        morePopup.showAtLocation(binding.getRoot(), Gravity.BOTTOM, 0, 0);
        // The same TranslateAnimation instance is restarted on each show, so the slide and the dim
        // that follows it repeat every time.
        popupView.startAnimation(slideAnimation);
    }


    /**
     * 显示证件照规格选择器
     */
    public final void showSpecPicker() {
        // Created and wired once; the listener stays bound for the life of the activity.
        if (specPicker == null) {
            // 初始化选择器并绑定选择监听
            specPicker = new SpecPicker(this);
            specPicker.setOnSpecSelectedListener(new SpecPicker.OnSpecSelectedListener() {
                @Override
                public void onSpecSelected(SizeBean sizeBean) {
                    // The stored bean is what onActivityResult reads for the "spec" and "px"
                    // extras, so the most recent selection wins.
                    selectedSize = sizeBean;
                    // 更新UI显示选择结果
                    binding.tvSelectedSpec.setText("已选：" + selectedSize.getSpec());
                    binding.tvSpecDetails.setText(selectedSize.getDetails());
                    // The picker closes itself after each choice; reopening it goes through
                    // showSpecPicker again.
                    specPicker.dismiss();
                }
            });
        }
        // Guards against calling show on a picker that is already visible.
        if (!specPicker.isShowing()) {
            specPicker.show();
        }
    }

    /**
     * 打开相机
     */
    public final void openCamera() {
        // PermissionX handles the runtime request; if the camera permission is denied, onResult
        // does nothing and the camera never opens.
        PermissionX.init(this).permissions(Manifest.permission.CAMERA).request(new RequestCallback() {
            @Override
            public void onResult(boolean isAllGranted, @NonNull List<String> grantedList, @NonNull List<String> deniedList) {
                if (isAllGranted) {
                    // 打开相机并传递场景类型
                    Bundle bundle = new Bundle();
                    bundle.putString(KEY_CONTENT_TYPE, contentType);
                    // Request code 101 is matched in onActivityResult, which then reads the photo
                    // from pic.jpg in the app files directory.
                    startActivityForResult(CameraActivity.class, bundle, 101);
                }
            }
        });
    }

    /**
     * Resolves a content URI to a file path through the DATA column. If the query returns no
     * cursor or no rows, it falls back to uri.getPath().
     */
    public String getPath(Uri uri) {
        String[] projection = {MediaStore.Images.Media.DATA};
        Cursor cursor = getContentResolver().query(uri, projection, null, null, null);
        if (cursor != null) {
            int columnIndex = cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA);
            // moveToFirst returns false on an empty result, so the raw URI path is used instead of
            // reading a missing row.
            String path = cursor.moveToFirst() ? cursor.getString(columnIndex) : uri.getPath();
            // The cursor is closed before returning, so each successful query releases its
            // resources.
            cursor.close();
            return path;
        }
        return uri.getPath();
    }

    @Override
    public void initPresenter() {
        // Sets up the status bar and stores the content type before initView runs
        // setupContentType, which reads it.
        StatusBarUtils.setStatusBarColor(this, 2131034412, true);
        StatusBarUtils.initStatusBar(this);
        // 初始化场景类型
        contentType = getIntent().getStringExtra(KEY_CONTENT_TYPE);
    }

    @Override
    public void initView() {
        // The content is set up before the listeners are bound. Any seekBar.setProgress call
        // inside setupContentType therefore runs with no change listener attached.
        setupContentType();
        bindClickListeners();
    }

    /**
     * 判断是否有会员权限
     */
    public final boolean checkVipAccess(boolean isJump) {
        // 未登录：跳登录页并中断
        if (!UserUtils.isLogin()) {
            // A user who is not logged in always fails. isJump only decides whether to open
            // LoginActivity as well; setupContentType passes false so the check has no side
            // effect.
            if (isJump) {
                startActivity(LoginActivity.class);
            }
            return false;
        }
        // 非会员或会员过期：跳会员页并中断
        if (UserUtils.getUserInfo() != null) {
            // The expiry is taken as seconds and scaled to milliseconds for the comparison. For
            // example, 1700000000 becomes 1700000000000 ms, and the check fails once
            // currentTimeMillis passes it; 0 means no membership.
            long expireTime = UserUtils.getUserInfo().getVip_expire_time();
            if (expireTime == 0 || expireTime * 1000 < System.currentTimeMillis()) {
                if (isJump) {
                    startActivity(VipActivity.class);
                }
                return false;
            }
        }
        // Reached by a logged-in user whose VIP time has not run out, and also when getUserInfo
        // returns null, since the expiry check is skipped then.
        return true;
    }

    /**
     * 绑定点击事件
     */
    public final void bindClickListeners() {
        // Registers four views with the shared onClick dispatcher; the slider gets its own
        // listener below.
        binding.titleBar.ivBack.setOnClickListener(this);
        binding.layoutVip.setOnClickListener(this);
        binding.btnStart.setOnClickListener(this);
        binding.layoutSpec.setOnClickListener(this);

        binding.seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // Only exact multiples of 10 from 0 to 70 swap the effect background. Any other
                // value, such as 35, matches no case and leaves the last background in place.
                switch (progress){
                    case 0:
                        applyBackground(2131165713);
                        break;
                    case 10:
                        applyBackground(2131165714);
                        break;
                    case 20:
                        applyBackground(2131165715);
                        break;
                    case 30:
                        applyBackground(2131165716);
                        break;
                    case 40:
                        applyBackground(2131165717);
                        break;
                    case 50:
                        applyBackground(2131165718);
                        break;
                    case 60:
                        applyBackground(2131165719);
                        break;
                    case 70:
                        applyBackground(2131165720);
                        break;
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent intent) {
        // One bundle is built per result; both branches fill the same four keys.
        super.onActivityResult(requestCode, resultCode, intent);
        Bundle bundle = new Bundle();
        // Defaults used when no spec has been chosen, so "spec" and "px" are always present in the
        // extras.
        String px = "35x49mm丨413x579px";
        String spec = "二寸";
        switch (requestCode) {
            case 100: // 相册选择
                if (resultCode == RESULT_OK){
                    // EasyPhotos returns the selection under this key; only the first photo is
                    // read, which matches the picker's setCount(1).
                    ArrayList<Photo> selectedPhotos = intent.getParcelableArrayListExtra("keyOfEasyPhotosResult");
                    bundle.putString("filePath", selectedPhotos.get(0).path);
                    bundle.putString(KEY_CONTENT_TYPE, contentType);
                    bundle.putString("spec", selectedSize != null ? selectedSize.getSpec() : spec);
                    bundle.putString("px", selectedSize != null ? selectedSize.getDetails() : px);
                    startActivity(EditPictureActivity.class, bundle);
                }
                break;
            case 101:// 相机拍摄
                if (resultCode == RESULT_OK){
                    // The camera result carries no path; the photo is read from the fixed file
                    // pic.jpg in the app files directory.
                    File file = new File(getFilesDir(), "pic.jpg");
                    String photoPath = file.getAbsolutePath();
                    bundle.putString("filePath", photoPath);
                    bundle.putString(KEY_CONTENT_TYPE, contentType);
                    bundle.putString("spec", selectedSize != null ? selectedSize.getSpec() : spec);
                    bundle.putString("px", selectedSize != null ? selectedSize.getDetails() : px);
                    startActivity(EditPictureActivity.class, bundle);
                }
                break;

        }
    }

    @Override
    public void onClick(View view) {
        // Dispatches on the clicked view's id; an id with no case is ignored.
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.btnMore:
                showMoreMenu();
                break;
            // Opens ExperienceActivity with the same content type so that screen knows which
            // feature to show.
            case R.id.btnGoOpen: {
                Bundle bundle = new Bundle();
                bundle.putString(KEY_CONTENT_TYPE, contentType);
                startActivity(ExperienceActivity.class, bundle);
                break;
            }
            case R.id.changeSpec:
                // Reopens the spec dialog, which updates selectedSize and the spec labels through
                // its listener.
                showSpecPicker();
                break;

        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // 停止播放，释放资源
        binding.videoView.suspend();
    }

    /**
     * 播放资源中的循环视频
     */
    public final void playBackgroundVideo() {
        // 构建资源中的视频文件URI
        Uri videoUri = Uri.parse("android.resource://" + getPackageName() + "/2131623936");

        // The android.resource URI is built from this app's package name and a resource id, so the
        // video is loaded from the APK rather than from storage.
        binding.videoView.setVideoURI(videoUri);
        // Looping and start are applied in onPrepared, because the MediaPlayer is only handed over
        // once the source is ready.
        binding.videoView.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(MediaPlayer mp) {
                // 设置循环播放
                mp.setLooping(true);
                // 开始播放
                mp.start();
            }
        });

    }

    /**
     * 根据场景类型设置页面内容
     */
    public final void setupContentType() {
        // A missing or empty extra falls back to CONTENT_TYPE_REPAIR, so the switch below always
        // runs on a non-null string.
        if (TextUtils.isEmpty(contentType)) {
            contentType = CONTENT_TYPE_REPAIR;
        }
        // Collects the single "click" label for the analytics event. If contentType matches no
        // case, the map stays empty, the event is still sent and the progress animation still
        // runs.
        Map<String, Object> maps = new HashMap<>();
        switch (contentType) {
            case CONTENT_TYPE_REPAIR:
                // Types that call applyProgressDrawable show the comparison bar animated by
                // startProgressAnimation; the sample-image and video types instead make it
                // INVISIBLE, which keeps its layout space.
                applyProgressDrawable(2131165801);
                binding.titleBar.tvTitle.setText(getString(2131689776));
                binding.tvIntro1.setText(getString(2131689728));
                binding.tvIntro2.setText(getString(2131689729));
                binding.tvIntro4.setText(getString(2131689731));
                binding.tvIntro3.setText(getString(2131689730));
                // 检查VIP权限
                if (!checkVipAccess(false)) {
                    binding.layoutVip.setVisibility(View.VISIBLE);
                }
                maps.put("click", "照片修复");
                break;
            case CONTENT_TYPE_COLORING:
                applyProgressDrawable(2131165780);
                binding.titleBar.tvTitle.setText(getString(2131689764));
                binding.tvIntro1.setText(getString(2131689598));
                binding.tvIntro2.setText(getString(2131689599));
                binding.tvIntro4.setText(getString(2131689600));
                // 检查VIP权限
                if (!checkVipAccess(false)) {
                    binding.layoutVip.setVisibility(View.VISIBLE);
                }
                maps.put("click", "照片上色");
                break;
            case CONTENT_TYPE_TO_CARTOON:
                applyProgressDrawable(2131165803);
                binding.titleBar.tvTitle.setText(getString(2131689779));
                binding.tvIntro1.setText(getString(2131689781));
                binding.tvIntro2.setText(getString(2131689782));
                binding.tvIntro4.setText(getString(2131689784));
                binding.tvIntro3.setText(getString(2131689783));
                // 检查VIP权限
                if (!checkVipAccess(false)) {
                    binding.layoutVip.setVisibility(View.VISIBLE);
                }
                maps.put("click", "照片变卡通");
                break;
            case CONTENT_TYPE_SKETCH:
                applyProgressDrawable(2131165802);
                binding.titleBar.tvTitle.setText(getString(2131689777));
                binding.tvIntro1.setText(getString(2131689749));
                binding.tvIntro2.setText(getString(2131689750));
                binding.tvIntro4.setText(getString(2131689751));
                maps.put("click", "AI素描");
                break;
            case CONTENT_TYPE_GENDER:
                applyProgressDrawable(2131165797);
                binding.titleBar.tvTitle.setText(getString(2131689770));
                binding.tvIntro1.setText(getString(2131689644));
                binding.tvIntro2.setText(getString(2131689645));
                binding.tvIntro4.setText(getString(2131689646));
                maps.put("click", "异性的自己");
                break;
            case CONTENT_TYPE_ENLARGE:
                applyProgressDrawable(2131165783);
                binding.titleBar.tvTitle.setText(getString(2131689768));
                binding.tvIntro1.setText(getString(2131689632));
                binding.tvIntro2.setText(getString(2131689633));
                binding.tvIntro4.setText(getString(2131689635));
                binding.tvIntro3.setText(getString(2131689634));
                maps.put("click", "无损放大");
                break;
            case CONTENT_TYPE_ID_PHOTO:
                applyProgressDrawable(2131165799);
                binding.titleBar.tvTitle.setText(getString(2131689772));
                binding.tvIntro1.setText(getString(2131689654));
                binding.tvIntro2.setText(getString(2131689655));
                binding.tvIntro4.setText(getString(2131689656));
                // ID photos are the only type that shows the spec row and opens the picker at
                // once, so a spec can be chosen before any photo.
                binding.layoutSpec.setVisibility(View.VISIBLE);
                showSpecPicker();
                maps.put("click", "证件照制作");
                break;
            case CONTENT_TYPE_APPEARANCE:
                applyProgressDrawable(2131165778);
                binding.titleBar.tvTitle.setText(getString(2131689761));
                binding.tvIntro1.setText(getString(2131689571));
                binding.tvIntro2.setText(getString(2131689572));
                binding.tvIntro4.setText(getString(2131689574));
                binding.tvIntro3.setText(getString(2131689573));
                maps.put("click", "颜值评估");
                break;
            case CONTENT_TYPE_PENCIL_DRAWING:
                applyProgressDrawable(2131165800);
                binding.titleBar.tvTitle.setText(getString(2131689775));
                binding.tvIntro1.setText(getString(2131689714));
                binding.tvIntro2.setText(getString(2131689715));
                maps.put("click", "铅笔画");
                break;
            case CONTENT_TYPE_AI_DRAW:
                binding.titleBar.tvTitle.setText(getString(2131689760));
                binding.tvIntro1.setText(getString(2131689503));
                binding.tvIntro2.setText(getString(2131689504));
                binding.tvIntro4.setText(getString(2131689505));
                if (!checkVipAccess(false)) {
                    binding.layoutVip.setVisibility(View.VISIBLE);
                }
                binding.viewEffect.setBackgroundResource(2131165695);
                // Glide center-crops the sample and then rounds its corners with a radius of 54.
                Glide.with(this).load(2131165696).transform(new CenterCrop(), new RoundCorners(54)).into(binding.ivSample);
                binding.ivSample.setVisibility(View.VISIBLE);
                // The sample image takes the place of the comparison bar, which stays laid out but
                // hidden.
                binding.progressCompare.setVisibility(View.INVISIBLE);
                maps.put("click", "AI画画");
                break;
            case CONTENT_TYPE_COLOUR_DRAWING:
                binding.titleBar.tvTitle.setText(getString(2131689765));
                binding.tvIntro1.setText(getString(2131689601));
                binding.tvIntro2.setText(getString(2131689602));
                binding.tvIntro4.setText(getString(2131689603));
                if (!checkVipAccess(false)) {
                    binding.layoutVip.setVisibility(View.VISIBLE);
                }
                binding.viewEffect.setBackgroundResource(2131165705);
                Glide.with(this).load(2131165706).transform(new CenterCrop(), new RoundCorners(54)).into(binding.ivSample);
                binding.ivSample.setVisibility(View.VISIBLE);
                binding.progressCompare.setVisibility(View.INVISIBLE);
                maps.put("click", "AI彩绘");
                break;
            case CONTENT_TYPE_OIL_PAINTING:
                binding.titleBar.tvTitle.setText(getString(2131689774));
                binding.tvIntro1.setText(getString(2131689704));
                binding.tvIntro2.setText(getString(2131689705));
                if (!checkVipAccess(false)) {
                    binding.layoutVip.setVisibility(View.VISIBLE);
                }
                binding.viewEffect.setBackgroundResource(2131165729);
                Glide.with(this).load(2131165730).transform(new CenterCrop(), new RoundCorners(54)).into(binding.ivSample);
                binding.ivSample.setVisibility(View.VISIBLE);
                binding.progressCompare.setVisibility(View.INVISIBLE);
                maps.put("click", "AI油画");
                break;
            case CONTENT_TYPE_HEAD:
                applyProgressDrawable(2131165798);
                binding.titleBar.tvTitle.setText(getString(2131689771));
                binding.tvIntro1.setText(getString(2131689648));
                binding.tvIntro2.setText(getString(2131689649));
                binding.tvIntro4.setText(getString(2131689650));
                // 检查VIP权限
                if (!checkVipAccess(false)) {
                    binding.layoutVip.setVisibility(View.VISIBLE);
                }
                maps.put("click", "头像制作");
                break;
            case CONTENT_TYPE_CINEMAGRAPH:
                binding.titleBar.tvTitle.setText(getString(2131689763));
                binding.tvIntro1.setText(getString(2131689593));
                binding.tvIntro2.setText(getString(2131689594));
                binding.tvIntro4.setText(getString(2131689596));
                binding.tvIntro3.setText(getString(2131689595));
                if (!checkVipAccess(false)) {
                    binding.layoutVip.setVisibility(View.VISIBLE);
                }
                // The video type swaps the top background and shows the video container; playback
                // starts right away and loops until onDestroy suspends it.
                binding.layoutTop.setBackgroundResource(2131165701);
                binding.layoutVideo.setVisibility(View.VISIBLE);
                binding.progressCompare.setVisibility(View.INVISIBLE);
                playBackgroundVideo();
                maps.put("click", "动态照片");
                break;
            case CONTENT_TYPE_FACE_CHANG:
                binding.titleBar.tvTitle.setText(getString(2131689769));
                binding.tvIntro1.setText(getString(2131689641));
                binding.tvIntro2.setText(getString(2131689642));
                binding.tvIntro4.setText(getString(2131689643));
                // 检查VIP权限
                if (!checkVipAccess(false)) {
                    binding.layoutVip.setVisibility(View.VISIBLE);
                }
                maps.put("click", "变老变年轻");
                // The listener is not bound yet, so setProgress(20) below cannot apply the case-20
                // background; this line sets the same drawable directly so the slider and the
                // image start out in agreement.
                binding.viewEffect.setBackgroundResource(2131165715);
                binding.progressCompare.setVisibility(View.INVISIBLE);
                // The slider replaces the third intro line for this type.
                binding.tvIntro3.setVisibility(View.GONE);
                binding.layoutSeek.setVisibility(View.VISIBLE);
                binding.seekBar.setProgress(20);
                break;
            case CONTENT_TYPE_STYLIZATION:
                binding.titleBar.tvTitle.setText(getString(2131689778));
                binding.tvIntro1.setText(getString(2131689753));
                binding.tvIntro2.setText(getString(2131689754));
                if (!checkVipAccess(false)) {
                    binding.layoutVip.setVisibility(View.VISIBLE);
                }
                binding.viewEffect.setBackgroundResource(2131165739);
                Glide.with(this).load(2131165740).transform(new CenterCrop(), new RoundCorners(54)).into(binding.ivSample);
                binding.ivSample.setVisibility(View.VISIBLE);
                binding.progressCompare.setVisibility(View.INVISIBLE);
                maps.put("click", "照片风格化");
                break;
            case CONTENT_TYPE_ENHANCE:
                applyProgressDrawable(2131165782);
                binding.titleBar.tvTitle.setText(getString(2131689767));
                binding.tvIntro1.setText(getString(2131689629));
                binding.tvIntro2.setText(getString(2131689630));
                binding.tvIntro4.setText(getString(2131689631));
                // 检查VIP权限
                if (!checkVipAccess(false)) {
                    binding.layoutVip.setVisibility(View.VISIBLE);
                }
                maps.put("click", "照片增强");
                break;
            case CONTENT_TYPE_ELIMINATE:
                applyProgressDrawable(2131165781);
                binding.titleBar.tvTitle.setText(getString(2131689766));
                binding.tvIntro1.setText(getString(2131689625));
                binding.tvIntro2.setText(getString(2131689626));
                binding.tvIntro4.setText(getString(2131689627));

                maps.put("click", "消除笔");
                break;

            case CONTENT_TYPE_CHANGE_BG:
                applyProgressDrawable(2131165779);
                binding.titleBar.tvTitle.setText(getString(2131689762));
                binding.tvIntro1.setText(getString(2131689585));
                binding.tvIntro2.setText(getString(2131689586));
                binding.tvIntro4.setText(getString(2131689588));
                maps.put("click", "背景替换");
                break;

        }
        // One "Item.CTR" event is sent per screen setup, carrying the label chosen above.
        MobclickAgent.onEventObject(this, "Item.CTR", maps);
        // 启动进度条动画
        startProgressAnimation();
    }

    /**
     * 进度条加载动画
     */
    private void startProgressAnimation() {
        // Animates from 0 to 100 over 1500 ms with a linear interpolator, so progress rises
        // evenly, for example to about 50 at 750 ms.
        ValueAnimator animator = ValueAnimator.ofInt(0, 100);
        animator.setDuration(1500);
        animator.setInterpolator(new LinearInterpolator());
        animator.addUpdateListener(animation -> {
            int value = (int) animation.getAnimatedValue();
            // Updates run even when progressCompare is INVISIBLE, because the animation is shared
            // by all types.
            binding.progressCompare.setProgress(value);
        });
        animator.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                // The loading overlay is hidden only on a normal end; the empty cancel callback
                // leaves it visible.
                binding.viewLoading.setVisibility(View.GONE);
            }

            @Override
            public void onAnimationCancel(Animator animation) {
            }

            @Override
            public void onAnimationRepeat(Animator animation) {
            }
        });
        animator.start();
    }

    /**
     * 弹窗打开时调暗背景
     */
    public final void dimBackground() {
        // Changing the window alpha fades the whole activity window, content included, to 30 %
        // opacity behind the popup.
        WindowManager.LayoutParams params = getWindow().getAttributes();
        params.alpha = 0.3f;
        getWindow().setAttributes(params);
    }

    // 关闭弹窗时恢复背景透明度
    public final void restoreBackground() {
        WindowManager.LayoutParams params = getWindow().getAttributes();
        // Opacity 1.0 undoes dimBackground; the popup's dismiss listener calls this.
        params.alpha = 1.0f;
        getWindow().setAttributes(params);
    }

    // 显示相册选择器
    public final void showPhotoPicker() {
        // The album picker is set to a single photo with the puzzle and clean menus off.
        // start(100) ties its result to the album branch of onActivityResult.
        AlbumBuilder photoPicker = EasyPhotos.createAlbum(
                this,
                false,
                false,
                PickerSettings.defaults()
        );
        photoPicker.setCount(1);
        photoPicker.setPuzzleMenu(false);
        photoPicker.setCleanMenu(false);
        // Turns on the original-image option and labels it with the given text.
        photoPicker.setOriginalMenu(true, true, "免费使用");
        photoPicker.start(100);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_picture_shop;
    }

    /**
     * Called by the slider listener to swap the effect image for the current slider step.
     */
    public final void applyBackground(int drawableId) {
        binding.viewEffect.setBackgroundResource(drawableId);
    }
    /**
     * 设置进度条前景图
     */
    public final void applyProgressDrawable(int drawableResId) {
        // Replaces the drawable of the comparison bar; the animation then reveals it as progress
        // goes from 0 to 100.
        binding.progressCompare.setProgressDrawable(getDrawable(drawableResId));
    }
}
