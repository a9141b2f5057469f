/*
 * Runs a sample "try it" screen for one picture effect. The intent's contentType picks two bundled
 * preview thumbnails, and the user marks one side. The action button then builds a ShopView, whose
 * make callback calls applyStyle; after a fixed two-second delay that shows a before/after image,
 * or a looping video for cinemagraph. State passes between steps through shared fields:
 * contentType and selectedSide choose resources, setupShopView fills firstImageRes,
 * secondImageRes, hintText and videoUrl, and applyStyle may then replace secondImageRes per style.
 * Save and share read those fields. Saving a video downloads it with xUtils, then writes it
 * through the public DCIM folder or MediaStore, depending on API level.
 */
package com.zenlano.pictureshop.ui.activity;

import android.Manifest;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.media.MediaPlayer;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.os.Handler;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.zenlano.pictureshop.BaseActivity;
import com.zenlano.pictureshop.R;
import com.zenlano.pictureshop.bean.ToCartoonBean;
import com.zenlano.pictureshop.databinding.ActivityExperienceBinding;
import com.zenlano.pictureshop.ui.adapter.ToCartoonAdapter;
import com.zenlano.pictureshop.ui.view.ShopView;
import com.noober.background.drawable.DrawableCreator;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXImageObject;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXVideoObject;

import com.zenlano.pictureshop.utils.StatusBarUtils;
import com.zenlano.pictureshop.utils.ToastUtils;
import com.zenlano.pictureshop.widget.RoundCorners;
import com.zenlano.pictureshop.widget.dialog.LoadingDialog;
import com.blankj.utilcode.util.ConvertUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.permissionx.guolindev.PermissionX;
import com.permissionx.guolindev.callback.RequestCallback;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import org.xutils.common.Callback;
import org.xutils.http.RequestParams;
import org.xutils.x;

public class ExperienceActivity extends BaseActivity<ActivityExperienceBinding> implements View.OnClickListener {
    /**
     * Read from the intent in initPresenter; initView, setupShopView and applyStyle all branch on
     * it, and a switch on a null String throws, so it must be set before initView's switch runs.
     */
    public String contentType;
    /**
     * Assigned by applyStyle for the toCartoon and faceChang styles, chosen from the style key and
     * selectedSide.
     */
    public Drawable styleDrawable;
    /**
     * A new instance is created and added to contentFrame each time setupShopView runs.
     */
    public ShopView shopView;
    /**
     * The "before" image: decoded for ShopView in setupShopView and again as the left bitmap of
     * the result view.
     */
    public int firstImageRes;
    /**
     * The "after" image. setupShopView sets it for some content types and applyStyle overwrites it
     * for style-based types; saving and image sharing decode whatever value it holds at that
     * moment.
     */
    public int secondImageRes;
    /**
     * Starts empty so showLoading always gets a non-null message, even before setupShopView has
     * filled it.
     */
    public String hintText = "";
    /**
     * 0 means the first thumbnail and 1 the second; it starts at 0, matching a layout where only
     * the first can be chosen when the second is hidden.
     */
    public int selectedSide = 0;
    /**
     * Set either from ShopView's make callback or from a cartoon list tap; setupCartoonPanel
     * switches on it to preselect a list item.
     */
    public String selectedStyle;
    public String videoUrl;
    /**
     * Becomes true once the cartoon style panel is built, so later results do not build it again.
     */
    public boolean styleApplied = false;
    /**
     * Created lazily in showLoading and reused for every later loading message.
     */
    public LoadingDialog loadingDialog;
    /**
     * Created with the default constructor on the activity's thread, so the delayed result
     * runnable in applyStyle runs on the UI thread; onDestroy clears it.
     */
    public final Handler handler = new Handler();

    @Override
    public int getLayoutId() {
        return 2131427361;
    }

    @Override
    public void initPresenter() {
        StatusBarUtils.setStatusBarColor(this, 2131034412, true);
        StatusBarUtils.initStatusBar(this);
        // Every later branch keys on this extra, including the choice of preview thumbnails,
        // result resources and the save and share paths.
        contentType = getIntent().getStringExtra("contentType");
    }

    @Override
    public void initView() {
        // Temporary title; setupShopView replaces it with the effect-specific action text.
        binding.layoutTitle.tvTitle.setText("选择照片");
        int deviceWidth = ScreenUtils.getScreenWidth();
        // Makes the result image as tall as the screen width minus 32 dp. For example, on a 1080
        // px screen at 3x density, 32 dp is 96 px, so the height becomes 984 px.
        int newWidth = deviceWidth - ConvertUtils.dp2px(32f);
        ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) binding.layoutPicResultEx.resultImage.getLayoutParams();
        layoutParams.height = newWidth;
        binding.layoutPicResultEx.resultImage.setLayoutParams(layoutParams);
        // Each known type loads its pair of thumbnails; an unmatched type loads nothing and leaves
        // the thumbnails empty.
        switch (contentType) {
            case "aiDraw":
                loadPreviewImages(2131165450, 2131165452);
                break;
            case "colourDrawing":
                loadPreviewImages(2131165460, 2131165462);
                break;
            case "oilPainting":
                loadPreviewImages(2131165488, 2131165490);
                break;
            case "head":
                loadPreviewImages(2131165482, 2131165485);
                break;
            case "toCartoon":
                loadPreviewImages(2131165502, 2131165506);
                break;
            case "faceChang":
                loadPreviewImages(2131165476, 2131165479);
                // Hiding the second thumbnail means selectedSide can only stay 0 for this type.
                binding.imageSecond.setVisibility(View.GONE);
                break;
            case "stylization":
                // The same resource is passed twice because this type offers a single sample; the
                // second view is hidden right after.
                loadPreviewImages(2131165497, 2131165497);
                binding.imageSecond.setVisibility(View.GONE);
                break;
            case "coloring":
                loadPreviewImages(2131165456, 2131165458);
                break;
            case "repair":
                loadPreviewImages(2131165492, 2131165494);
                break;
            case "cinemagraph":
                loadPreviewImages(2131165453, 2131165454);
                break;
            case "enhance":
                loadPreviewImages(2131165464, 2131165466);
                break;
        }
        binding.layoutTitle.ivBack.setOnClickListener(this);
        binding.imageFirst.setOnClickListener(this);
        binding.imageSecond.setOnClickListener(this);
        binding.textAction.setOnClickListener(this);
        binding.layoutPicResultEx.saveButton.setOnClickListener(this);
        binding.layoutPicResultEx.shareButton.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Dispatches on the tapped view's id: back closes the screen, the thumbnails move the
        // selection, and the rest start the sample, save or share.
        switch (v.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.image_first:
                // Only acts on a change of side, moving the highlight border to the tapped
                // thumbnail and clearing the other.
                if (selectedSide != 0) {
                    selectedSide = 0;
                    binding.imageFirst.setBackground(createSelectionBackground());
                    binding.imageSecond.setBackground(null);
                }
                break;
            case R.id.image_second:
                if (selectedSide != 1) {
                    selectedSide = 1;
                    binding.imageFirst.setBackground(null);
                    binding.imageSecond.setBackground(createSelectionBackground());
                }
                break;
            case R.id.text_action:
                setupShopView();
                break;
            case R.id.save_button:
                checkPermissionAndSave();
                break;
            // Sharing goes to a chat session scene; shareImageToWeChat switches to a video share
            // for cinemagraph.
            case R.id.wx_share:
                shareImageToWeChat(SendMessageToWX.Req.WXSceneSession);
                break;
        }
    }

    /**
     * Fills the action title, the before/after resources and the loading hint for the chosen side,
     * then shows a fresh ShopView. For head, toCartoon, faceChang and stylization, only the before
     * image is set here; applyStyle supplies the after image once a style is made. For
     * cinemagraph, the result is a video URL instead.
     */
    public final void setupShopView() {
        String actionText = "";
        switch (contentType) {
            case "aiDraw":
                actionText = getString(2131689760);
                firstImageRes = selectedSide == 0 ? 2131165450 : 2131165452;
                secondImageRes = selectedSide == 0 ? 2131165449 : 2131165451;
                hintText = getString(2131689501);
                break;
            case "colourDrawing":
                actionText = getString(2131689765);
                firstImageRes = selectedSide == 0 ? 2131165460 : 2131165462;
                secondImageRes = selectedSide == 0 ? 2131165459 : 2131165461;
                hintText = getString(2131689501);
                break;
            case "oilPainting":
                actionText = getString(2131689774);
                firstImageRes = selectedSide == 0 ? 2131165488 : 2131165490;
                secondImageRes = selectedSide == 0 ? 2131165487 : 2131165489;
                hintText = getString(2131689501);
                break;
            case "head":
                actionText = getString(2131689771);
                firstImageRes = selectedSide == 0 ? 2131165482 : 2131165485;
                hintText = getString(2131689501);
                break;
            case "toCartoon":
                actionText = getString(2131689779);
                firstImageRes = selectedSide == 0 ? 2131165502 : 2131165506;
                hintText = getString(2131689501);
                break;
            case "faceChang":
                actionText = getString(2131689769);
                firstImageRes = selectedSide == 0 ? 2131165476 : 2131165479;
                hintText = getString(2131689501);
                break;
            case "stylization":
                actionText = getString(2131689778);
                hintText = getString(2131689501);
                firstImageRes = selectedSide == 0 ? 2131165497 : 2131165497;
                break;
            case "coloring":
                actionText = getString(2131689764);
                firstImageRes = selectedSide == 0 ? 2131165456 : 2131165458;
                secondImageRes = selectedSide == 0 ? 2131165455 : 2131165457;
                // Coloring and repair use a different loading hint string from the other types.
                hintText = getString(2131689500);
                break;
            case "repair":
                actionText = getString(2131689776);
                firstImageRes = selectedSide == 0 ? 2131165492 : 2131165494;
                secondImageRes = selectedSide == 0 ? 2131165491 : 2131165493;
                hintText = getString(2131689500);
                break;
            case "cinemagraph":
                actionText = getString(2131689763);
                firstImageRes = selectedSide == 0 ? 2131165453 : 2131165454;
                hintText = getString(2131689501);
                // The shared base URL string resource is followed by a side-specific path;
                // playVideo, shareVideoToWeChat and downloadVideoThenSave all read this value.
                videoUrl = getString(R.string.content_base_url) + (selectedSide == 0 ? "TQYJhlBRjVFBsC3MjA5BiW3LRpncJsgP/video_cinemagraph_one_ex.mp4"
                        : "vSqyaVKXyJopBlEiC12OL4LY6JGasvCH/video_cinemagraph_two_ex.mp4");
                break;
            case "enhance":
                actionText = getString(2131689767);
                firstImageRes = selectedSide == 0 ? 2131165464 : 2131165466;
                secondImageRes = selectedSide == 0 ? 2131165463 : 2131165465;
                hintText = getString(2131689501);
                break;
        }
        // Decoded at full resolution and handed to ShopView as the picture being worked on.
        Bitmap bitmap = BitmapFactory.decodeResource(getResources(), firstImageRes);
        binding.layoutTitle.tvTitle.setText(actionText);
        shopView = new ShopView(this, contentType, bitmap);
        // aiDraw turns on ShopView's experience mode and fills in a fixed Chinese prompt per side;
        // head turns on experience mode only.
        if (TextUtils.equals("aiDraw", contentType)) {
            shopView.setExperience(true);
            shopView.setMsContent(selectedSide == 0 ? "女生，棕色长发，粉色毛衣，大眼睛" : "傍晚，长发女生，白色衣服，手持烟花");
        }
        if (TextUtils.equals("head", contentType)) {
            shopView.setExperience(true);
        }
        binding.contentFrame.addView(shopView);
        binding.contentFrame.setVisibility(View.VISIBLE);
        // Making a style stores it and starts applyStyle, which shows the loading dialog and
        // schedules the result.
        shopView.setOnMakeListener(new ShopView.OnMakeListener() {
            @Override
            public void onMake(String style) {
                selectedStyle = style;
                applyStyle(selectedStyle);
            }
        });
    }

    /**
     * Cinemagraph results are video URLs, so they are downloaded first; every other type encodes
     * the current after image as a PNG into the shared Images collection.
     */
    public final void saveImageToAlbum() {
        if (TextUtils.equals("cinemagraph", contentType)) {
            downloadVideoThenSave();
        } else {
            Bitmap bitmap = BitmapFactory.decodeResource(getResources(), secondImageRes);
            try {
                // 指定存储路径及文件名
                String fileName = "pictureshop_" + System.currentTimeMillis() + ".png";
                // 配置ContentValues
                ContentValues values = new ContentValues();
                values.put(MediaStore.MediaColumns.DISPLAY_NAME, fileName);
                values.put(MediaStore.MediaColumns.MIME_TYPE, "image/png");
                // Android Q
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                    // RELATIVE_PATH exists only from Android Q, so older devices omit it and use
                    // the collection's default location.
                    values.put(MediaStore.MediaColumns.RELATIVE_PATH, Environment.DIRECTORY_PICTURES + "/" + "PictureShop");
                }
                Uri uri = getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
                // 保存图片
                if (uri != null) {
                    boolean success;
                    // try-with-resources closes the stream before the toast, so the file is fully
                    // written when success is shown.
                    try (OutputStream os = getContentResolver().openOutputStream(uri)) {
                        success = bitmap.compress(Bitmap.CompressFormat.PNG, 100, os);
                    }
                    if (success) {
                        ToastUtils.show("保存成功");
                    } else {
                        ToastUtils.show("保存失败");
                    }
                } else {
                    ToastUtils.show("保存失败");
                }
            } catch (Exception e) {
                e.printStackTrace();
                ToastUtils.show("保存失败");
            }
        }
    }

    public final void checkPermissionAndSave() {
        // Below Android Q, writing to shared storage needs WRITE_EXTERNAL_STORAGE through
        // PermissionX. The save runs only if every requested permission is granted, and a denial
        // does nothing further.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
            PermissionX.init(ExperienceActivity.this).permissions(Manifest.permission.WRITE_EXTERNAL_STORAGE).request(new RequestCallback() {
                @Override
                public void onResult(boolean allGranted, @NonNull List<String> grantedList, @NonNull List<String> deniedList) {
                    if (allGranted) {
                        saveImageToAlbum();
                    }
                }
            });
        } else {
            // 在Android 10上，直接保存，不需要权限
            saveImageToAlbum();
        }
    }

    /**
     * Swaps the save and share buttons for a horizontal list of three cartoon styles. List order
     * fixes positions 0 to 2, and the switch at the end relies on that order to preselect the
     * style already made. For example, "handdrawn" selects position 1.
     */
    public final void setupCartoonPanel() {
        binding.layoutPicResultEx.shareButton.setVisibility(View.GONE);
        binding.layoutPicResultEx.saveButton.setVisibility(View.GONE);
        binding.layoutPicResultEx.cartoonPanel.setVisibility(View.VISIBLE);
        List<ToCartoonBean> beanList = new ArrayList<>();
        ToCartoonBean bean1 = new ToCartoonBean();
        bean1.setImage(2131165679);
        bean1.setTitle("日漫风");
        bean1.setImage_style("anime");
        ToCartoonBean bean3 = new ToCartoonBean();
        bean3.setImage(2131165680);
        bean3.setTitle("手绘风");
        bean3.setImage_style("handdrawn");
        ToCartoonBean bean4 = new ToCartoonBean();
        bean4.setImage(2131165678);
        bean4.setTitle("3D特效");
        bean4.setImage_style("3d");
        beanList.add(bean1);
        beanList.add(bean3);
        beanList.add(bean4);
        ToCartoonAdapter cartoonAdapter = new ToCartoonAdapter(beanList);
        // Stable ids plus disabled change animations keep a selection change from cross-fading the
        // item when it is redrawn.
        cartoonAdapter.setHasStableIds(true);
        RecyclerView cartoonList = binding.layoutPicResultEx.cartoonListContainer.findViewById(R.id.cartoon_list);
        cartoonList.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        ((SimpleItemAnimator) cartoonList.getItemAnimator()).setSupportsChangeAnimations(false);
        cartoonList.setAdapter(cartoonAdapter);
        cartoonAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // A tap marks the item, stores its style key and reruns applyStyle. applyStyle
                // calls showLoading again with hintText, which only replaces the message on the
                // open dialog.
                cartoonAdapter.setSelectedPosition(position);
                selectedStyle = beanList.get(position).getImage_style();
                showLoading(getString(2131689501));
                applyStyle(selectedStyle);
            }
        });
        // selectedStyle comes from ShopView's callback here; a switch on a null String throws, so
        // the panel must be built after a style was made.
        switch (selectedStyle) {
            case "anime":
                cartoonAdapter.setSelectedPosition(0);
                break;
            case "handdrawn":
                cartoonAdapter.setSelectedPosition(1);
                break;
            case "3d":
                cartoonAdapter.setSelectedPosition(2);
                break;
        }
        // Set last so that maybeSetupCartoonPanel, running after each later result, skips
        // rebuilding this panel.
        styleApplied = true;
    }

    /**
     * Shares the remote video URL itself rather than a downloaded file. The transaction is the
     * current millisecond time, so repeated shares get distinct ids; the request goes through the
     * API object held statically by MainActivity.
     */
    public final void shareVideoToWeChat(int scene) {
        // 实例化视频对象，填入视频的 URL
        WXVideoObject video = new WXVideoObject();
        video.videoUrl = videoUrl;
        // 通过 video 对象实例化 message
        WXMediaMessage msg = new WXMediaMessage(video);

        SendMessageToWX.Req req = new SendMessageToWX.Req();
        req.transaction = "" + System.currentTimeMillis();
        req.message = msg;
        req.scene = scene;
        req.userOpenId = "YOUR_WECHAT_APP_ID";
        MainActivity.mWXapi.sendReq(req);
    }

    /**
     * Cinemagraph results hand off to the video share and return early; every other type decodes
     * the current after image and sends it as image data.
     */
    public final void shareImageToWeChat(int scene) {
        if (TextUtils.equals(contentType, "cinemagraph")) {
            shareVideoToWeChat(scene);
            return;
        }
        Bitmap bitmap = BitmapFactory.decodeResource(getResources(), secondImageRes);
        WXImageObject imgObj = new WXImageObject(bitmap);
        WXMediaMessage msg = new WXMediaMessage();
        msg.mediaObject = imgObj;
        SendMessageToWX.Req req = new SendMessageToWX.Req();
        req.transaction = "" + System.currentTimeMillis();
        req.message = msg;
        req.scene = scene;
        MainActivity.mWXapi.sendReq(req);
    }

    /**
     * Shows the hint first, then maps the style key and selectedSide to the after image (and, for
     * some types, styleDrawable). Unknown keys hit the default case and keep the previous
     * secondImageRes. Types not listed here, such as aiDraw or repair, keep the after image from
     * setupShopView. The result appears only after the fixed delay below.
     */
    public final void applyStyle(String selectedStyle) {
        showLoading(hintText);
        if (TextUtils.equals("toCartoon", contentType)) {
            switch (selectedStyle) {
                case "anime":
                    secondImageRes = selectedSide == 0 ? 2131165500 : 2131165504;
                    styleDrawable = getDrawable(selectedSide == 0 ? 2131165806 : 2131165807);
                    break;
                case "handdrawn":
                    secondImageRes = selectedSide == 0 ? 2131165501 : 2131165505;
                    styleDrawable = getDrawable(selectedSide == 0 ? 2131165808 : 2131165809);
                    break;
                case "3d":
                    secondImageRes = selectedSide == 0 ? 2131165499 : 2131165503;
                    styleDrawable = getDrawable(selectedSide == 0 ? 2131165804 : 2131165805);
                    break;
                default:
                    break;
            }
        }
        // On side 1, faceChang reuses one result for "10", "30", "50" and "70" and another for
        // "20", "40", "60" and "80"; side 0 has a distinct image per key.
        if (TextUtils.equals("faceChang", contentType)) {
            switch (selectedStyle) {
                case "10":
                    secondImageRes = selectedSide == 0 ? 2131165467 : 2131165478;
                    styleDrawable = getDrawable(selectedSide == 0 ? 2131165787 : 2131165786);
                    break;
                case "20":
                    secondImageRes = selectedSide == 0 ? 2131165468 : 2131165480;
                    styleDrawable = getDrawable(selectedSide == 0 ? 2131165788 : 2131165796);
                    break;
                case "30":
                    secondImageRes = selectedSide == 0 ? 2131165469 : 2131165478;
                    styleDrawable = getDrawable(selectedSide == 0 ? 2131165789 : 2131165786);
                    break;
                case "40":
                    secondImageRes = selectedSide == 0 ? 2131165470 : 2131165480;
                    styleDrawable = getDrawable(selectedSide == 0 ? 2131165790 : 2131165796);
                    break;
                case "50":
                    secondImageRes = selectedSide == 0 ? 2131165471 : 2131165478;
                    styleDrawable = getDrawable(selectedSide == 0 ? 2131165791 : 2131165786);
                    break;
                case "60":
                    secondImageRes = selectedSide == 0 ? 2131165472 : 2131165480;
                    styleDrawable = getDrawable(selectedSide == 0 ? 2131165792 : 2131165796);
                    break;
                case "70":
                    secondImageRes = selectedSide == 0 ? 2131165473 : 2131165478;
                    styleDrawable = getDrawable(selectedSide == 0 ? 2131165793 : 2131165786);
                    break;
                case "80":
                    secondImageRes = selectedSide == 0 ? 2131165474 : 2131165480;
                    styleDrawable = getDrawable(selectedSide == 0 ? 2131165794 : 2131165796);
                    break;
                default:
                    break;
            }
        }
        if (TextUtils.equals("head", contentType)) {
            switch (selectedStyle) {
                case "nationalFlag":
                    secondImageRes = selectedSide == 0 ? 2131165481 : 2131165484;
                    break;
                case "rabbit":
                    secondImageRes = selectedSide == 0 ? 2131165483 : 2131165486;
                    break;
                default:
                    break;
            }
        }
        // Both sides map to the same resource because stylization only exposes the first
        // thumbnail.
        if (TextUtils.equals("stylization", contentType)) {
            switch (selectedStyle) {
                case "海洋":
                    secondImageRes = selectedSide == 0 ? 2131165496 : 2131165496;
                    break;
                case "恒星":
                    secondImageRes = selectedSide == 0 ? 2131165495 : 2131165495;
                    break;
                case "星夜":
                    secondImageRes = selectedSide == 0 ? 2131165498 : 2131165498;
                    break;
                default:
                    break;
            }
        }
        // 延时2秒后展示示例结果
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                hideLoading();
                binding.layoutPicResultEx.getRoot().setVisibility(View.VISIBLE);
                if (TextUtils.equals(contentType, "cinemagraph")) {
                    binding.layoutPicResultEx.resultVideo.setVisibility(View.VISIBLE);
                    playVideo();
                } else {
                    binding.layoutPicResultEx.resultImage.setBitmaps(
                            BitmapFactory.decodeResource(getResources(), firstImageRes),
                            BitmapFactory.decodeResource(getResources(), secondImageRes));
                    maybeSetupCartoonPanel();
                }
            }
        }, 2000);
    }

    // 仅卡通化在首次展示结果时显示风格列表
    public final void maybeSetupCartoonPanel() {
        // Only toCartoon can build the panel, and only while styleApplied is false;
        // setupCartoonPanel sets that flag, so reruns from panel taps skip it.
        switch (contentType) {
            case "toCartoon":
                if (!styleApplied) {
                    setupCartoonPanel();
                }
                break;
            default:
                break;
        }
    }

    /**
     * Picks the copy strategy by API level and returns whether the video reached the gallery.
     */
    public boolean saveVideoToAlbum(Context context, String path) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
            return saveVideoToAlbumLegacy(context, path);
        } else {
            return saveVideoToMediaStore(context, path);
        }
    }

    /**
     * Copies the file to DCIM/<package name>/<same file name> in 1 KB chunks, creating the folder
     * first, then asks the media scanner to index it. It returns true as soon as the copy ends;
     * the scan callback only logs. Any exception returns false, and both streams are closed in
     * finally either way.
     */
    public static boolean saveVideoToAlbumLegacy(Context context, String path) {
        FileInputStream inputStream = null;
        BufferedOutputStream outputStream = null;
        try {
            // Environment.DIRECTORY_DCIM => /storage/emulated/0/DCIM
            File externalDirectory = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM);
            File videoFile = new File(path);
            File outFile = new File(externalDirectory, context.getPackageName() + File.separator + videoFile.getName());
            outFile.getParentFile().mkdirs();
            inputStream = new FileInputStream(videoFile);
            outputStream = new BufferedOutputStream(new FileOutputStream(outFile));
            byte[] buffer = new byte[1024];
            int length;
            while ((length = inputStream.read(buffer)) > 0) {
                outputStream.write(buffer, 0, length);
            }
            MediaScannerConnection.scanFile(context, new String[]{outFile.getAbsolutePath()}, new String[]{"video/*"}, (path1, uri) -> Log.d("TAG", "saveVideoToAlbum: " + path1 + " " + uri));
            return true;
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            try {
                if (inputStream != null) {
                    inputStream.close();
                }
                if (outputStream != null) {
                    outputStream.close();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        return false;
    }

    /**
     * Inserts a row into the Videos collection, copies the file into it, then sets IS_PENDING to 0
     * and broadcasts a scan request for the Uri. Any exception, including one from a failed
     * insert, makes it return false.
     */
    public final boolean saveVideoToMediaStore(Context context, String path) {
        try {
            ContentResolver resolver = context.getContentResolver();

            File videoFile = new File(path);
            long currentTime = System.currentTimeMillis();
            // ContentValues
            ContentValues values = getVideoContentValues(context, videoFile, currentTime);
            // insert
            Uri uri = resolver.insert(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, values);

            copyVideoToUri(context, resolver, videoFile, uri);

            // IS_PENDING标记为0, 代表其他app可见
            values.clear();
            values.put(MediaStore.Video.Media.IS_PENDING, 0);
            context.getContentResolver().update(uri, values, null, null);

            // 发送广播，通知刷新图库
            Intent intent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, uri);
            context.sendBroadcast(intent);
            return true;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * On Q and later, the file goes under DCIM/<package name>. The display name is "pictureshop_"
     * plus the given milliseconds, while TITLE keeps the downloaded file's name. All three date
     * columns and the size are taken from the given time and the file.
     */
    public static ContentValues getVideoContentValues(Context context, File video, long current) {
        ContentValues values = new ContentValues();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            values.put(MediaStore.Video.VideoColumns.RELATIVE_PATH, Environment.DIRECTORY_DCIM + File.separator + context.getPackageName());
        }
        values.put(MediaStore.Video.VideoColumns.TITLE, video.getName());
        values.put(MediaStore.Video.VideoColumns.DISPLAY_NAME, "pictureshop_" + current + ".mp4");
        values.put(MediaStore.Video.VideoColumns.MIME_TYPE, "video/mp4");
        values.put(MediaStore.Video.VideoColumns.DATE_TAKEN, current);
        values.put(MediaStore.Images.ImageColumns.DATE_MODIFIED, current);
        values.put(MediaStore.Images.ImageColumns.DATE_ADDED, current);
        values.put(MediaStore.Video.VideoColumns.SIZE, video.length());
        return values;
    }

    /**
     * Copies only when both the device and the app's target SDK are Q or later; otherwise nothing
     * is written to the Uri. After copying, the downloaded source file is deleted, so the video
     * then exists only in the gallery.
     */
    public static void copyVideoToUri(Context context, ContentResolver resolver, File videoFile, Uri insertUri) throws IOException {

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q &&
                context.getApplicationInfo().targetSdkVersion >= Build.VERSION_CODES.Q) {
            //保存视频
            OutputStream os = resolver.openOutputStream(insertUri);
            Files.copy(videoFile.toPath(), os);
            os.close();
            videoFile.delete();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // A pending sample result is dropped with the screen.
        handler.removeCallbacksAndMessages(null);
        // Releases the VideoView's playback resources along with the screen.
        binding.layoutPicResultEx.resultVideo.suspend();
    }

    /**
     * Creates the dialog on first use and shows it only while the activity is not finishing and
     * the dialog is not already visible. The message is set in every case, so a second call just
     * changes the text.
     */
    public final void showLoading(String msg) {
        if (loadingDialog == null) {
            loadingDialog = new LoadingDialog(this);
        }
        if (!isFinishing() && !loadingDialog.isShowing()) {
            loadingDialog.show();
        }
        loadingDialog.setMessage(msg);
    }

    /**
     * The null check covers a screen closed before any loading was ever shown.
     */
    public final void hideLoading() {
        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }
    }

    /**
     * Downloads videoUrl into the app's external files directory under Download/experience.mp4,
     * then saves from the path xUtils reports in onSuccess, not from filePath. Success or failure
     * of the gallery save becomes a toast; a download error shows its own toast; the other
     * callbacks do nothing.
     */
    public final void downloadVideoThenSave() {
        String filePath = getExternalFilesDir(null).getPath() + "/Download/experience.mp4";
        RequestParams params = new RequestParams(videoUrl);
        params.setSaveFilePath(filePath);
        params.setAutoRename(true);
        x.http().get(params, new Callback.ProgressCallback<File>() {

            @Override
            public void onSuccess(File result) {
                ToastUtils.show(saveVideoToAlbum(ExperienceActivity.this, result.getAbsolutePath()) ? "保存成功" : "保存失败");
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                ToastUtils.show("文件下载失败");
            }

            @Override
            public void onCancelled(CancelledException cex) {
            }

            @Override
            public void onFinished() {
            }

            @Override
            public void onWaiting() {
            }

            @Override
            public void onStarted() {
            }

            @Override
            public void onLoading(long total, long current, boolean isDownloading) {
            }
        });
    }

    /**
     * Glide center-crops each thumbnail before rounding its corners, so the rounding applies to
     * the cropped image.
     */
    public final void loadPreviewImages(int firstRes, int secondRes) {
        Glide.with(this).load(firstRes).transform(new CenterCrop(), new RoundCorners(12)).into(binding.imageFirst);
        Glide.with(this).load(secondRes).transform(new CenterCrop(), new RoundCorners(12)).into(binding.imageSecond);
    }

    /**
     * Used as the background of the selected thumbnail: a 12 dp corner radius with a 2 dp stroke
     * in #4136F2, with no fill set.
     */
    public final Drawable createSelectionBackground() {
        return new DrawableCreator.Builder()
                .setCornersRadius(ConvertUtils.dp2px(12.0F))
                .setStrokeWidth(ConvertUtils.dp2px(2.0F))
                .setStrokeColor(Color.parseColor("#4136F2"))
                .build();
    }

    /**
     * Streams the remote URL. Playback starts only after the player is prepared, and looping is
     * turned on at that point so the sample repeats until the screen closes.
     */
    public final void playVideo() {
        binding.layoutPicResultEx.resultVideo.setVideoPath(videoUrl);
        binding.layoutPicResultEx.resultVideo.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(MediaPlayer mediaPlayer) {
                //视频播放循环
                mediaPlayer.setLooping(true);
                mediaPlayer.start();
            }
        });
    }
}
