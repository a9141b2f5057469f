/*
 * Crops a user-picked image, sends it to one of several server-side conversion tasks chosen by the
 * "contentType" intent extra, polls the task state, and shows, saves or shares the result. The
 * flow runs btn_done → shopStart → (shop item click) → uploadOriginalImage → dispatchTask → a
 * request* method → startPolling/pollTask → onTaskFinished, which picks a result layout. Fields
 * such as originalBitmap, resultBitmap, uploadedUrl, style, pictureBean and the timer pair are
 * shared across these steps, so a later step relies on an earlier one having filled them. The
 * "head" type skips the server and draws a frame locally in applyBorderFrame.
 */
package com.zenlano.pictureshop.ui.activity;

import android.Manifest;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;

import cn.leancloud.LCFile;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.zenlano.pictureshop.BaseActivity;
import com.zenlano.pictureshop.MyApplication;
import com.zenlano.pictureshop.R;
import com.zenlano.pictureshop.bean.BaseResponseBean;
import com.zenlano.pictureshop.bean.EventBusMessageEvent;
import com.zenlano.pictureshop.bean.PictureShopBean;
import com.zenlano.pictureshop.bean.ToCartoonBean;
import com.zenlano.pictureshop.databinding.ActivityEditPictureBinding;
import com.zenlano.pictureshop.ui.adapter.ToCartoonAdapter;
import com.zenlano.pictureshop.ui.view.ShopView;
import app.network.ApiRepository;
import app.network.ResultCallback;
import com.zenlano.pictureshop.widget.dialog.FinishDialog;
import com.zenlano.pictureshop.widget.dialog.LoadingDialog;
import android.util.Base64;
import com.zenlano.pictureshop.utils.StatusBarUtils;
import com.zenlano.pictureshop.utils.ToastUtils;
import com.zenlano.pictureshop.utils.VipUtils;
import com.zenlano.pictureshop.utils.UserUtils;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXImageObject;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.umeng.analytics.MobclickAgent;

import com.blankj.utilcode.util.ConvertUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.permissionx.guolindev.PermissionX;
import com.permissionx.guolindev.callback.RequestCallback;

import org.greenrobot.eventbus.EventBus;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.io.OutputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

import retrofit2.Call;
import retrofit2.Response;

public class EditPictureActivity extends BaseActivity<ActivityEditPictureBinding> implements View.OnClickListener {

    /**
     * Intent extra keys read in initPresenter; KEY_SPEC and KEY_PX are read only when contentType
     * is "idPhoto".
     */
    public static final String KEY_PX = "px";
    public static final String KEY_SPEC = "spec";
    public static final String KEY_FILE_PATH = "filePath";

    public String filePath;
    /**
     * Loading-dialog message chosen per contentType in shopStart and reused by every later
     * showLoading(hint) call.
     */
    public String hint = "";
    public String contentType;//创作类型
    /**
     * Cached URL of the uploaded cropped image. While it is non-empty, shopStart and the cartoon
     * style list call dispatchTask directly instead of uploading again. setBackgroundColor does
     * not check it and always uploads again.
     */
    public String uploadedUrl = "";
    /**
     * Set once showCartoonStyles has built the style list, so later results in the "toCartoon"
     * flow do not rebuild it.
     */
    public boolean cartoonListShown = false;//是否显示切换样式列表

    //证件照利用到的参数
    public String spec = "";
    /**
     * Background color sent with the idPhoto request. initPresenter switches it to "white" for the
     * 身份证 spec, and setBackgroundColor changes it later.
     */
    public String color = "blue";
    /**
     * Display-only size text shown beside the spec in showIdPhotoResult. initPresenter overwrites
     * it from the KEY_PX extra for idPhoto, so it is null if that extra is absent.
     */
    public String px = "35x49mm丨413x579px";

    public String base64Image = "";//生成的base64文件
    /**
     * Cropped image from btn_done, despite the name. It is the input to every request and the left
     * side of the compare view. drawWatermark draws onto this same object.
     */
    public Bitmap originalBitmap;//原图
    /**
     * Output shown, saved and shared. It is set from Glide in the result callbacks, from
     * drawWatermark, or from applyBorderFrame. save and share both return early while it is null.
     */
    public Bitmap resultBitmap;//结果图
    public ShopView shopView;
    /**
     * Style name sent with the cartoon, gender, age and enlarge requests. It comes from the shop
     * item name, the cartoon list item, or the fixed text set for "videoSnapshots".
     */
    public String style;
    /**
     * Last factor computed in scaleBitmap. drawWatermark reads it right after its scaleBitmap
     * calls to scale pixel offsets and text size.
     */
    public float scale;
    public LoadingDialog loadingDialog;
    public FinishDialog finishDialog;
    /**
     * Latest task record from a create or poll response. onTaskFinished, drawWatermark and
     * uploadResultImage read its id and output_url.
     */
    public PictureShopBean pictureBean;
    /**
     * Polling pair owned by startPolling and stopPolling. stopPolling cancels both and sets both
     * to null, so the next startPolling builds fresh ones.
     */
    public Timer timer;
    public TimerTask timerTask;

    @Override
    public void initPresenter() {
        // Sets a white status bar before the layout is bound. The true flag presumably selects
        // dark status-bar content, as the helper is not shown.
        StatusBarUtils.setStatusBarColor(this, R.color.white, true);
        StatusBarUtils.initStatusBar(this);
        filePath = getIntent().getStringExtra(KEY_FILE_PATH);
        contentType = getIntent().getStringExtra("contentType");
        // Only the idPhoto flow reads spec and px. For other types spec stays "" and px keeps its
        // default text.
        if (TextUtils.equals("idPhoto", contentType)) {
            spec = getIntent().getStringExtra(KEY_SPEC);
            px = getIntent().getStringExtra(KEY_PX);
            // For the 身份证 spec the default background becomes white. Every other spec starts with
            // blue.
            if (TextUtils.equals("身份证", spec)) {
                color = "white";
            }
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_edit_picture;
    }

    @Override
    public void initView() {
        mBinding.titleLayout.tvTitle.setText(getString(R.string.str_picture_edit));
        // Loads the picked file into the crop view. The bitmap read back just below is used to
        // size the crop frame.
        mBinding.cropLayout.cropView.setFilePath(filePath);//设置原图
        if (TextUtils.equals(contentType, "head")) {
            // Switches the frame view into head mode for the avatar-frame flow. applyBorderFrame
            // later draws a frame over the crop taken from this view.
            mBinding.cropLayout.frameView.setMakeHead(true);
        }
        Bitmap bitmap = mBinding.cropLayout.cropView.getBitmap();
        if (bitmap != null) {
            // Passes height first and width second, matching the order setImageSize takes. The
            // frame is sized only when the crop view produced a bitmap; otherwise it keeps its own
            // defaults.
            mBinding.cropLayout.frameView.setImageSize(bitmap.getHeight(), bitmap.getWidth());
        }
        bindClickListeners();
    }

    /**
     * 绑定点击事件
     */
    public final void bindClickListeners() {
        // Several result layouts have their own save and share buttons. onClick merges them by
        // view id, so each button must be registered here to reach it.
        mBinding.titleLayout.ivBack.setOnClickListener(this);
        mBinding.cropLayout.btnRotate.setOnClickListener(this);
        mBinding.cropLayout.btnDone.setOnClickListener(this);
        mBinding.picResultLayout.btnSaveResult.setOnClickListener(this);
        mBinding.picResultLayout.btnSave.setOnClickListener(this);
        mBinding.picResultLayout.btnShare.setOnClickListener(this);
        mBinding.picResultLayout.btnClose.setOnClickListener(this);
        mBinding.idPhotoResultLayout.btnShare.setOnClickListener(this);
        mBinding.idPhotoResultLayout.btnSave.setOnClickListener(this);
        mBinding.idPhotoResultLayout.ivWhite.setOnClickListener(this);//白色背景
        mBinding.idPhotoResultLayout.ivBlue.setOnClickListener(this);//蓝色背景
        mBinding.idPhotoResultLayout.ivRed.setOnClickListener(this);//红色背景
        mBinding.appearanceResultLayout.btnSave.setOnClickListener(this);
        mBinding.appearanceResultLayout.btnShare.setOnClickListener(this);
    }

    public final void shopStart() {
        // Sizes the compare view to the crop's aspect ratio before any result arrives. This needs
        // originalBitmap, which btn_done sets just before calling shopStart.
        resizeImageView();
        //一键修复视频截图
        if (TextUtils.equals(contentType, "videoSnapshots")) {
            // "videoSnapshots" has no shop list. It checks access and goes straight to the enlarge
            // request with a fixed style, then returns before the shop view and title are set up.
            if (!checkLoginAndVip()) {
                return;
            }
            style = "视频截图修复";
            // The first run uploads, and the upload callback then dispatches. A cached URL lets
            // later runs skip the upload and show the loading dialog here instead, because
            // uploadOriginalImage shows it itself.
            if (TextUtils.isEmpty(uploadedUrl)) {
                //需要先上传文件地址到LeanCloud，拿到url后去调用接口
                uploadOriginalImage();
            } else {
                showLoading(hint);
                dispatchTask(uploadedUrl);
            }
            return;
        }
        //创建商品列表
        shopView = new ShopView(this, contentType, originalBitmap);
        // The shop view is added to contentFrame, which is made visible below while the crop
        // layout is hidden.
        mBinding.contentFrame.addView(shopView);
        String str_title = "";
        // A contentType not listed here leaves the title empty and hint unchanged. Only the title
        // and loading text are chosen per type; the request is chosen later in dispatchTask.
        switch (contentType) {
            case "repair"://老照片修复
                str_title = getString(R.string.str_old_picture_repair);
                hint = getString(R.string.loading_wait);
                break;
            case "coloring"://黑白上色
                str_title = getString(R.string.str_coloring);
                hint = getString(R.string.loading_wait);
                break;
            case "toCartoon"://图片变卡通
                str_title = getString(R.string.str_picture_to_cartoon);
                hint = getString(R.string.loading_creating);
                break;
            case "faceChang"://变老变年轻
                str_title = getString(R.string.str_face_change);
                hint = getString(R.string.loading_creating);
                break;
            case "sketch"://人体素描
                str_title = getString(R.string.str_ai_sketch);
                hint = getString(R.string.loading_creating);
                break;
            case "gender"://人体变性
                str_title = getString(R.string.str_gender);
                hint = getString(R.string.loading_creating);
                break;
            case "enlarge"://无损放大
                str_title = getString(R.string.str_enlarge);
                hint = getString(R.string.loading_creating);
                break;
            case "idPhoto"://证件照制作
                str_title = getString(R.string.str_make_idphoto);
                hint = getString(R.string.loading_creating);
                break;
            case "appearance"://颜值评估
                str_title = getString(R.string.str_appearance);
                hint = getString(R.string.loading_detecting);
                break;
            case "pencilDrawing"://铅笔画
                str_title = getString(R.string.str_pencil_drawing);
                hint = getString(R.string.loading_creating);
                break;
            case "aiDraw"://AI绘画
                str_title = getString(R.string.str_ai_paint);
                hint = getString(R.string.loading_creating);
                break;
            case "colourDrawing"://彩铅画
                str_title = getString(R.string.str_colour_drawing);
                hint = getString(R.string.loading_creating);
                break;
            case "oilPainting"://油画
                str_title = getString(R.string.str_oil_painting);
                hint = getString(R.string.loading_creating);
                break;
            case "head"://做头像
                str_title = getString(R.string.str_make_head);
                hint = getString(R.string.loading_creating);
                break;
            case "cinemagraph"://动态海报
                str_title = getString(R.string.str_cinemagraph);
                hint = getString(R.string.loading_creating);
                break;
            case "stylization"://图片风格化
                str_title = getString(R.string.str_stylization);
                hint = getString(R.string.loading_creating);
                break;
            case "enhance"://人脸增强
                str_title = getString(R.string.str_face_enhance);
                hint = getString(R.string.loading_creating);
                break;
            case "eliminate"://人脸消除
                str_title = getString(R.string.str_unreal_face);
                hint = getString(R.string.loading_creating);
                break;
            case "changeBG"://人脸背景
                str_title = getString(R.string.str_change_background);
                hint = getString(R.string.loading_creating);
                break;
        }
        mBinding.titleLayout.tvTitle.setText(str_title);
        mBinding.contentFrame.setVisibility(View.VISIBLE);
        mBinding.cropLayout.getRoot().setVisibility(View.GONE);
        //设置商品点击事件
        shopView.setOnMakeListener(name -> {
            if (!checkLoginAndVip()) {
                return;
            }
            // These eight types have a title and shop view but no request in dispatchTask. A pick
            // only shows a toast and sends nothing.
            if (TextUtils.equals(contentType, "aiDraw") || TextUtils.equals(contentType, "colourDrawing") || TextUtils.equals(contentType, "oilPainting") || TextUtils.equals(contentType, "cinemagraph") || TextUtils.equals(contentType, "stylization") || TextUtils.equals(contentType, "enhance") || TextUtils.equals(contentType, "eliminate") || TextUtils.equals(contentType, "changeBG")) {
                ToastUtils.show("功能开发中，即将上线");
                return;
            }
            style = name;
            // The avatar-frame flow draws locally and never uploads or calls the server. style
            // must be set just before, because applyBorderFrame picks the frame from it.
            if (TextUtils.equals(contentType, "head")) {
                showLoading(hint);
                applyBorderFrame();
                return;
            }
            if (TextUtils.isEmpty(uploadedUrl)) {
                //需要先上传文件地址到LeanCloud，拿到url后去调用接口
                uploadOriginalImage();
            } else {
                showLoading(hint);
                dispatchTask(uploadedUrl);
            }
        });
    }

    @Override
    public void onClick(View v) {
        // Several ids map to the same action so that each result layout's own save and share
        // buttons behave alike.
        switch (v.getId()) {
            case R.id.iv_back:
            case R.id.btn_close:
                finish();
                break;
            case R.id.btn_rotate:
                // Rotates the crop view by 90 degrees per tap; four taps return to the start.
                mBinding.cropLayout.cropView.rotate(90);
                break;
            case R.id.btn_done://完成裁剪
                // Takes the crop inside the frame rect as the new originalBitmap. Every later
                // request and comparison uses this crop, not the full file.
                originalBitmap = mBinding.cropLayout.cropView.getCropBitmap(mBinding.cropLayout.frameView.getFrameRect());
                shopStart();
                break;
            case R.id.btn_share:
            case R.id.btn_share_appearance:
            case R.id.btn_share_inner:
                shareToWeChat(SendMessageToWX.Req.WXSceneSession);
                break;
            case R.id.btn_save:
            case R.id.btn_save_appearance:
            case R.id.btn_save_idphoto_result:
            case R.id.btn_add_crop:
                checkPermissionAndSave();
                break;
            case R.id.btn_white_color:
                setBackgroundColor("white");
                break;
            case R.id.btn_blue_color:
                setBackgroundColor("blue");
                break;
            case R.id.btn_red_color:
                setBackgroundColor("red");
                break;
        }
    }

    /**
     * 上传原图到LeanCloud
     */
    public final void uploadOriginalImage() {
        // Shows the loading dialog first, so every caller, including setBackgroundColor, gets it
        // during the upload.
        showLoading(hint);
        try {
            //文件上传
            String[] split1 = filePath.split("/");
            // The upload name is the last path segment under a fixed folder:
            // "/sdcard/DCIM/IMG_1.jpg" gives "pictureShop/IMG_1.jpg". A null filePath throws here
            // and ends in the catch below.
            String fileName = "pictureShop/" + split1[split1.length - 1];
            // Uploads the cropped bitmap's bytes, not the original file, so the server sees the
            // same image as the compare view.
            LCFile file = new LCFile(fileName, ConvertUtils.bitmap2Bytes(originalBitmap));
            file.saveInBackground().subscribe(new Observer<LCFile>() {
                public void onSubscribe(Disposable disposable) {
                }

                public void onNext(LCFile t) {
                    // Caches the URL before dispatching, so later style picks and cartoon list
                    // clicks reuse it without another upload.
                    uploadedUrl = t.getUrl();
                    dispatchTask(t.getUrl());

                }

                // Upload failure ends the flow: the dialog is closed and a retry toast shown.
                // uploadedUrl stays as it was.
                public void onError(Throwable throwable) {
                    Log.e("LeanCloud", "onError：" + throwable.toString());
                    dismissLoading();
                    ToastUtils.show("图片上传失败，请稍后重试");
                }

                public void onComplete() {
                }
            });
        } catch (Exception e) {
            // Synchronous failures, such as a null filePath or a bitmap that cannot be converted,
            // get the same handling as an async upload error.
            e.printStackTrace();
            dismissLoading();
            Log.e("LeanCloud", "onError：" + e.toString());
            ToastUtils.show("图片上传失败，请稍后重试");
        }
    }

    /**
     * 上传结果图到LeanCloud
     */
    public final void uploadResultImage() {
        // Uploads the finished result (in the shown code, only from showComparison) and then
        // reports its URL for the current task. Errors are only logged, so the result on screen
        // does not depend on this upload.
        try {
            //文件上传
            String[] split1 = filePath.split("/");
            // Uses the same name as uploadOriginalImage, derived from the original file path.
            String fileName = "pictureShop/" + split1[split1.length - 1];
            LCFile file = new LCFile(fileName, ConvertUtils.bitmap2Bytes(resultBitmap));
            file.saveInBackground().subscribe(new Observer<LCFile>() {
                public void onSubscribe(Disposable disposable) {
                }

                public void onNext(LCFile t) {
                    // Needs pictureBean to hold the finished task, which showComparison ensures
                    // because it runs from onTaskFinished.
                    reportResult(pictureBean.getId(), t.getUrl());
                }

                public void onError(Throwable throwable) {
                    Log.e("LeanCloud", "onError：" + throwable.toString());
                }

                public void onComplete() {
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
            Log.e("LeanCloud", "onError：" + e.toString());
        }
    }

    /**
     * 用户获取结果后上报到服务器
     */
    public final void reportResult(long id, String url) {
        // Sends the result URL for task id. A response carrying data posts the same refresh event
        // that onTaskFinished posts; errors only close the loading dialog.
        ApiRepository.getInstance()
                .updateConvertTask(id, url, new ResultCallback<BaseResponseBean<PictureShopBean>>() {
                    @Override
                    public void onSuccess(Call<BaseResponseBean<PictureShopBean>> call, Response<BaseResponseBean<PictureShopBean>> response) {
                        if (response.body() != null && response.body().getData() != null) {
                            EventBus.getDefault().post(new EventBusMessageEvent("EVENT_UPDATA_RECORE", null));
                        }
                    }

                    @Override
                    public void onBusinessError(Call<BaseResponseBean<PictureShopBean>> call, Response<BaseResponseBean<PictureShopBean>> response) {
                        dismissLoading();
                    }

                    @Override
                    public void onFailure(Call<?> call, Throwable t) {
                        dismissLoading();
                    }
                });
    }

    /**
     * 按创作类型分发处理任务
     */
    public final void dispatchTask(String url) {
        // Analytics payload. It gets one "use" entry naming the chosen feature and is sent after
        // the request has started.
        Map<String, Object> map = new HashMap<>();
        // Re-encodes the current crop each call, as PNG or JPEG bytes per ConvertUtils, into
        // single-line Base64. Every request sends both this and the uploaded URL.
        base64Image = Base64.encodeToString(ConvertUtils.bitmap2Bytes(originalBitmap), Base64.NO_WRAP);
        // Callers show the loading dialog before this runs. A type with no case here starts no
        // request and sends analytics with an empty map, so the dialog stays open.
        switch (contentType) {
            case "repair"://老照片修复
                requestRepair(url);
                map.put("use", "照片修复");
                break;
            case "coloring"://黑白上色
                requestColoring(url);
                map.put("use", "照片上色");
                break;
            case "toCartoon"://图片变卡通
                requestCartoon(url);
                map.put("use", "照片变卡通");
                break;
            case "faceChang"://变老变年轻
                requestFaceChange(url);
                map.put("use", "变老变年轻");
                break;
            case "sketch"://人体素描
                requestSketch(url);
                map.put("use", "AI素描");
                break;
            case "gender"://人体变性
                requestGenderSwap(url);
                map.put("use", "异性的自己");
                break;
            case "enlarge"://无损放大
                requestEnlarge(url);
                map.put("use", "无损放大");
                break;
            case "idPhoto"://证件照制作
                requestIdPhoto(url);
                map.put("use", "证件照制作");
                break;
            case "appearance"://颜值评估
                requestAppearanceScore(url);
                map.put("use", "颜值评估");
                break;
            case "pencilDrawing"://铅笔画
                // Pencil drawing shares the cartoon request and passes style, the shop item name,
                // to select the look.
                requestCartoon(url);
                map.put("use", "铅笔画");
                break;
            case "videoSnapshots"://视频截图修复
                // Video-snapshot repair reuses the enlarge request, with style set in shopStart.
                requestEnlarge(url);
                map.put("use", "视频截图修复");
                break;
        }
        // Logs the click event with the feature name whether or not the request later succeeds.
        MobclickAgent.onEventObject(this, "Item.CTR", map);
    }

    /**
     * 老照片修复
     */
    public final void requestRepair(String url) {
        // Starts the repair task. Like every request* method, its reply's task_state decides the
        // next step: "执行中" (running) starts polling, "执行完" (done) goes to onTaskFinished, and any
        // other state closes the dialog with a retry toast.
        ApiRepository.getInstance()
                .convertOldToNew(url, base64Image,
                        new ResultCallback<BaseResponseBean<PictureShopBean>>() {
                            @Override
                            public void onSuccess(Call<BaseResponseBean<PictureShopBean>> call, Response<BaseResponseBean<PictureShopBean>> response) {
                                // With a null body or null data nothing happens here, and the
                                // loading dialog stays until the user dismisses it.
                                if (response.body() != null && response.body().getData() != null) {
                                    pictureBean = response.body().getData();
                                    if (TextUtils.equals("执行中", pictureBean.getTask_state())) {
                                        //轮询
                                        startPolling(pictureBean.getId());
                                    } else if (TextUtils.equals("执行完", pictureBean.getTask_state())) {
                                        onTaskFinished();
                                    } else {
                                        dismissLoading();
                                        ToastUtils.show("照片处理失败，请稍后重试");
                                    }
                                }
                            }

                            @Override
                            public void onBusinessError(Call<BaseResponseBean<PictureShopBean>> call, Response<BaseResponseBean<PictureShopBean>> response) {
                                dismissLoading();
                            }

                            @Override
                            public void onFailure(Call<?> call, Throwable t) {
                                dismissLoading();
                            }
                        });
    }

    /**
     * 开启轮询
     */
    public final void startPolling(long id) {
        // Reuses an existing Timer after purging cancelled tasks; otherwise it makes a new one.
        if (timer == null) {
            timer = new Timer();
        } else {
            timer.purge();
        }
        // The task captures id when it is built. A leftover non-null timerTask keeps the id it was
        // built with, while stopPolling nulls it so the next start captures the new id.
        if (timerTask == null) {
            timerTask = new TimerTask() {
                @Override
                public void run() {
                    pollTask(id);
                }
            };
        }
        if (timer != null && timerTask != null) {
            // First poll runs at once, then every 2000 ms on the Timer's own thread, until
            // stopPolling or onTaskFinished cancels it.
            timer.schedule(timerTask, 0, 2000);
        }
    }

    /**
     * 停止轮询
     */
    public final void stopPolling() {
        // Cancels the timer first so no new run starts, then the task. Nulling both lets
        // startPolling and the null checks elsewhere treat polling as stopped. Calling it when
        // nothing is polling does nothing.
        if (timer != null) {
            timer.purge();
            timer.cancel();
            timer = null;
        }
        if (timerTask != null) {
            timerTask.cancel();
            timerTask = null;
        }
    }

    /**
     * 任务执行轮询
     */
    public final void pollTask(long id) {
        // Called by the timer task every 2 seconds. A reply still "执行中" does nothing, and the next
        // tick asks again.
        ApiRepository.getInstance()
                .checkConvertTaskState(id, new ResultCallback<BaseResponseBean<PictureShopBean>>() {
                    @Override
                    public void onSuccess(Call<BaseResponseBean<PictureShopBean>> call, Response<BaseResponseBean<PictureShopBean>> response) {
                        if (response.body() != null && response.body().getData() != null) {
                            pictureBean = response.body().getData();
                            if (!TextUtils.equals("执行中", pictureBean.getTask_state())) {
                                if (TextUtils.equals("执行完", pictureBean.getTask_state())) {
                                    onTaskFinished();
                                } else if (TextUtils.equals("执行失败", pictureBean.getTask_state()) && pictureBean.getError_messages().contains("没找到人脸")) {
                                    showFinishDialog();
                                    stopPolling();
                                    dismissLoading();
                                } else {
                                    dismissLoading();
                                    //移除定时任务
                                    stopPolling();
                                    ToastUtils.show("照片处理失败，请稍后重试");
                                }
                            }
                        }
                    }

                    @Override
                    public void onBusinessError(Call<BaseResponseBean<PictureShopBean>> call, Response<BaseResponseBean<PictureShopBean>> response) {
                        // Network or business errors close the loading dialog. If that dialog's
                        // dismiss listener fires, it calls stopPolling, so the polling ends too.
                        dismissLoading();
                    }

                    @Override
                    public void onFailure(Call<?> call, Throwable t) {
                        dismissLoading();
                    }
                });
    }

    public final void onTaskFinished() {
        // The reply can arrive after the screen is gone. isDestroy guards the view and Glide work
        // below in that case.
        if (isDestroy(this)) {
            return;
        }
        // Stops polling before the slower result handling, so the timer cannot fire onTaskFinished
        // again for the same task.
        stopPolling();
        // A task marked done without an output URL counts as a failure.
        if (TextUtils.isEmpty(pictureBean.getOutput_url())) {
            dismissLoading();
            ToastUtils.show("照片处理失败，请稍后重试");
            return;
        }
        // Tells other screens that a task record changed. It is posted only once a usable output
        // URL exists.
        EventBus.getDefault().post(new EventBusMessageEvent("EVENT_UPDATA_RECORE", null));
        // idPhoto and appearance have their own result layouts. Every other type falls through to
        // the compare view below.
        if (TextUtils.equals("idPhoto", contentType)) {
            showIdPhotoResult();
            return;
        } else if (TextUtils.equals("appearance", contentType)) {
            showComparison();
            return;
        }
        RequestBuilder<Bitmap> requestBuilder = Glide.with(this).asBitmap();
        // Glide fetches the output URL as a bitmap. The dialog stays open until onResourceReady,
        // and load failures are not handled in this target.
        requestBuilder.load(pictureBean.getOutput_url());
        requestBuilder.into(new CustomTarget<Bitmap>() {
            @Override
            public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                resultBitmap = resource;
                dismissLoading();
                // Original crop left, server result right. It is then swapped in for the shop
                // view.
                mBinding.picResultLayout.compareView.setBitmaps(originalBitmap, resource);
                mBinding.picResultLayout.getRoot().setVisibility(View.VISIBLE);
                mBinding.contentFrame.setVisibility(View.GONE);
                // For toCartoon this opens the style list, and for enlarge it shows both
                // resolutions.
                showResolution();
            }

            @Override
            public void onLoadCleared(@Nullable Drawable placeholder) {
            }
        });
    }

    /**
     * 黑白上色
     */
    public final void requestColoring(String url) {
        // Same state handling as requestRepair; this one has no separate no-face branch.
        ApiRepository.getInstance()
                .colorizeImage(url, base64Image,
                        new ResultCallback<BaseResponseBean<PictureShopBean>>() {
                            @Override
                            public void onSuccess(Call<BaseResponseBean<PictureShopBean>> call, Response<BaseResponseBean<PictureShopBean>> response) {
                                if (response.body() != null && response.body().getData() != null) {
                                    pictureBean = response.body().getData();
                                    if (TextUtils.equals("执行中", pictureBean.getTask_state())) {
                                        //轮询
                                        startPolling(pictureBean.getId());
                                    } else if (TextUtils.equals("执行完", pictureBean.getTask_state())) {
                                        onTaskFinished();
                                    } else {
                                        dismissLoading();
                                        ToastUtils.show("照片处理失败，请稍后重试");
                                    }
                                }
                            }

                            @Override
                            public void onBusinessError(Call<BaseResponseBean<PictureShopBean>> call, Response<BaseResponseBean<PictureShopBean>> response) {
                                dismissLoading();
                            }

                            @Override
                            public void onFailure(Call<?> call, Throwable t) {
                                dismissLoading();
                            }
                        });
    }

    /**
     * AI素描
     */
    public final void requestSketch(String url) {
        // Unlike repair and coloring, a first reply of "执行失败" with a no-face message shows the
        // finish dialog. stopPolling is a no-op here because polling has not started.
        ApiRepository.getInstance()
                .humanSketch(url, base64Image,
                        new ResultCallback<BaseResponseBean<PictureShopBean>>() {
                            @Override
                            public void onSuccess(Call<BaseResponseBean<PictureShopBean>> call, Response<BaseResponseBean<PictureShopBean>> response) {
                                if (response.body() != null && response.body().getData() != null) {
                                    pictureBean = response.body().getData();
                                    if (TextUtils.equals("执行中", pictureBean.getTask_state())) {
                                        //轮询
                                        startPolling(pictureBean.getId());
                                    } else if (TextUtils.equals("执行完", pictureBean.getTask_state())) {
                                        onTaskFinished();
                                    } else if (TextUtils.equals("执行失败", pictureBean.getTask_state()) && pictureBean.getError_messages().contains("没找到人脸")) {
                                        showFinishDialog();
                                        stopPolling();
                                        dismissLoading();
                                    } else {
                                        dismissLoading();
                                        ToastUtils.show("照片处理失败，请稍后重试");
                                    }
                                }
                            }

                            @Override
                            public void onBusinessError(Call<BaseResponseBean<PictureShopBean>> call, Response<BaseResponseBean<PictureShopBean>> response) {
                                dismissLoading();
                            }

                            @Override
                            public void onFailure(Call<?> call, Throwable t) {
                                dismissLoading();
                            }
                        });
    }

    /**
     * 人像动漫化
     */
    public final void requestCartoon(String uploadedUrl) {
        // The parameter shadows the uploadedUrl field; the caller passes that field's value. style
        // selects the cartoon look, for example "anime", "handdrawn" or "3d" from the style list.
        ApiRepository.getInstance()
                .humanAnimeStyle(uploadedUrl, style, base64Image,
                        new ResultCallback<BaseResponseBean<PictureShopBean>>() {
                            @Override
                            public void onSuccess(Call<BaseResponseBean<PictureShopBean>> call, Response<BaseResponseBean<PictureShopBean>> response) {
                                if (response.body() != null && response.body().getData() != null) {
                                    pictureBean = response.body().getData();
                                    if (TextUtils.equals("执行中", pictureBean.getTask_state())) {
                                        //轮询
                                        startPolling(pictureBean.getId());
                                    } else if (TextUtils.equals("执行完", pictureBean.getTask_state())) {
                                        onTaskFinished();
                                    } else if (TextUtils.equals("执行失败", pictureBean.getTask_state()) && pictureBean.getError_messages().contains("没找到人脸")) {
                                        showFinishDialog();
                                        stopPolling();
                                        dismissLoading();
                                    } else {
                                        dismissLoading();
                                        ToastUtils.show("照片处理失败，请稍后重试");
                                    }
                                }
                            }

                            @Override
                            public void onBusinessError(Call<BaseResponseBean<PictureShopBean>> call, Response<BaseResponseBean<PictureShopBean>> response) {
                                dismissLoading();
                            }

                            @Override
                            public void onFailure(Call<?> call, Throwable t) {
                                dismissLoading();
                            }
                        });
    }

    /**
     * 人像变性
     */
    public final void requestGenderSwap(String uploadedUrl) {
        // Sends style, the shop item name, with the request. The result handling is the same as
        // requestCartoon.
        ApiRepository.getInstance()
                .changeGender(uploadedUrl, style, base64Image,
                        new ResultCallback<BaseResponseBean<PictureShopBean>>() {
                            @Override
                            public void onSuccess(Call<BaseResponseBean<PictureShopBean>> call, Response<BaseResponseBean<PictureShopBean>> response) {
                                if (response.body() != null && response.body().getData() != null) {
                                    pictureBean = response.body().getData();
                                    if (TextUtils.equals("执行中", pictureBean.getTask_state())) {
                                        //轮询
                                        startPolling(pictureBean.getId());
                                    } else if (TextUtils.equals("执行完", pictureBean.getTask_state())) {
                                        onTaskFinished();
                                    } else if (TextUtils.equals("执行失败", pictureBean.getTask_state()) && pictureBean.getError_messages().contains("没找到人脸")) {
                                        showFinishDialog();
                                        stopPolling();
                                        dismissLoading();
                                    } else {
                                        dismissLoading();
                                        ToastUtils.show("照片处理失败，请稍后重试");
                                    }
                                }
                            }

                            @Override
                            public void onBusinessError(Call<BaseResponseBean<PictureShopBean>> call, Response<BaseResponseBean<PictureShopBean>> response) {
                                dismissLoading();
                            }

                            @Override
                            public void onFailure(Call<?> call, Throwable t) {
                                dismissLoading();
                            }
                        });
    }

    /**
     * 人像变龄
     */
    public final void requestFaceChange(String url) {
        // Sends style, the shop item name, with the request. The result handling is the same as
        // requestCartoon.
        ApiRepository.getInstance()
                .changeAge(url, style, base64Image,
                        new ResultCallback<BaseResponseBean<PictureShopBean>>() {
                            @Override
                            public void onSuccess(Call<BaseResponseBean<PictureShopBean>> call, Response<BaseResponseBean<PictureShopBean>> response) {
                                if (response.body() != null && response.body().getData() != null) {
                                    pictureBean = response.body().getData();
                                    if (TextUtils.equals("执行中", pictureBean.getTask_state())) {
                                        //轮询
                                        startPolling(pictureBean.getId());
                                    } else if (TextUtils.equals("执行完", pictureBean.getTask_state())) {
                                        onTaskFinished();
                                    } else if (TextUtils.equals("执行失败", pictureBean.getTask_state()) && pictureBean.getError_messages().contains("没找到人脸")) {
                                        showFinishDialog();
                                        stopPolling();
                                        dismissLoading();
                                    } else {
                                        dismissLoading();
                                        ToastUtils.show("照片处理失败，请稍后重试");
                                    }
                                }
                            }

                            @Override
                            public void onBusinessError(Call<BaseResponseBean<PictureShopBean>> call, Response<BaseResponseBean<PictureShopBean>> response) {
                                dismissLoading();
                            }

                            @Override
                            public void onFailure(Call<?> call, Throwable t) {
                                dismissLoading();
                            }
                        });
    }

    /**
     * 无损放大
     */
    public final void requestEnlarge(String url) {
        // Serves both "enlarge" and "videoSnapshots". style tells the server which of the two is
        // meant, and there is no no-face branch.
        ApiRepository.getInstance()
                .enhanceImageQuality(url, style, base64Image,
                        new ResultCallback<BaseResponseBean<PictureShopBean>>() {
                            @Override
                            public void onSuccess(Call<BaseResponseBean<PictureShopBean>> call, Response<BaseResponseBean<PictureShopBean>> response) {
                                if (response.body() != null && response.body().getData() != null) {
                                    pictureBean = response.body().getData();
                                    if (TextUtils.equals("执行中", pictureBean.getTask_state())) {
                                        //轮询
                                        startPolling(pictureBean.getId());
                                    } else if (TextUtils.equals("执行完", pictureBean.getTask_state())) {
                                        onTaskFinished();
                                    } else {
                                        dismissLoading();
                                        ToastUtils.show("照片处理失败，请稍后重试");
                                    }
                                }
                            }

                            @Override
                            public void onBusinessError(Call<BaseResponseBean<PictureShopBean>> call, Response<BaseResponseBean<PictureShopBean>> response) {
                                dismissLoading();
                            }

                            @Override
                            public void onFailure(Call<?> call, Throwable t) {
                                dismissLoading();
                            }
                        });
    }

    /**
     * 证件照制作
     */
    public final void requestIdPhoto(String url) {
        // spec and color go to the server. A color change therefore needs a new request, which
        // setBackgroundColor triggers through a fresh upload.
        ApiRepository.getInstance()
                .makeIdPhoto(url, base64Image, spec, color,
                        new ResultCallback<BaseResponseBean<PictureShopBean>>() {
                            @Override
                            public void onSuccess(Call<BaseResponseBean<PictureShopBean>> call, Response<BaseResponseBean<PictureShopBean>> response) {
                                if (response.body() != null && response.body().getData() != null) {
                                    pictureBean = response.body().getData();
                                    if (TextUtils.equals("执行中", pictureBean.getTask_state())) {
                                        //轮询
                                        startPolling(pictureBean.getId());
                                    } else if (TextUtils.equals("执行完", pictureBean.getTask_state())) {
                                        onTaskFinished();
                                    } else if (TextUtils.equals("执行失败", pictureBean.getTask_state()) && pictureBean.getError_messages().contains("没找到人脸")) {
                                        showFinishDialog();
                                        stopPolling();
                                        dismissLoading();
                                    } else {
                                        dismissLoading();
                                        ToastUtils.show("照片处理失败，请稍后重试");
                                    }
                                }
                            }

                            @Override
                            public void onBusinessError(Call<BaseResponseBean<PictureShopBean>> call, Response<BaseResponseBean<PictureShopBean>> response) {
                                dismissLoading();
                            }

                            @Override
                            public void onFailure(Call<?> call, Throwable t) {
                                dismissLoading();
                            }
                        });
    }

    /**
     * 颜值评估
     */
    public final void requestAppearanceScore(String url) {
        // A finished appearance task goes to showComparison, which draws output_url onto the image
        // as text.
        ApiRepository.getInstance()
                .generateFaceScore(url, base64Image,
                        new ResultCallback<BaseResponseBean<PictureShopBean>>() {
                            @Override
                            public void onSuccess(Call<BaseResponseBean<PictureShopBean>> call, Response<BaseResponseBean<PictureShopBean>> response) {
                                if (response.body() != null && response.body().getData() != null) {
                                    pictureBean = response.body().getData();
                                    if (TextUtils.equals("执行中", pictureBean.getTask_state())) {
                                        //轮询
                                        startPolling(pictureBean.getId());
                                    } else if (TextUtils.equals("执行完", pictureBean.getTask_state())) {
                                        onTaskFinished();
                                    } else if (TextUtils.equals("执行失败", pictureBean.getTask_state()) && pictureBean.getError_messages().contains("没找到人脸")) {
                                        showFinishDialog();
                                        stopPolling();
                                        dismissLoading();
                                    } else {
                                        dismissLoading();
                                        ToastUtils.show("照片处理失败，请稍后重试");
                                    }
                                }
                            }

                            @Override
                            public void onBusinessError(Call<BaseResponseBean<PictureShopBean>> call, Response<BaseResponseBean<PictureShopBean>> response) {
                                dismissLoading();
                            }

                            @Override
                            public void onFailure(Call<?> call, Throwable t) {
                                dismissLoading();
                            }
                        });
    }

    /**
     * 填充图片
     */
    public final void resizeImageView() {
        // Width is the screen minus 32 dp of margin, and the height keeps the crop's aspect ratio.
        // With a 1080 px screen at density 3, sWidth = 1080 − 96 = 984, and an 800x1000 crop gives
        // 1000 * 984 / 800 = 1230 px.
        int sWidth = ScreenUtils.getScreenWidth() - ConvertUtils.dp2px(32.0F);
        // Integer division truncates; a zero-width originalBitmap would throw here.
        int viewHeight = originalBitmap.getHeight() * sWidth / originalBitmap.getWidth();
        ConstraintLayout.LayoutParams lp = (ConstraintLayout.LayoutParams) mBinding.picResultLayout.compareView.getLayoutParams();
        lp.height = viewHeight;
        mBinding.picResultLayout.compareView.setLayoutParams(lp);
    }

    /**
     * 保存图片到相册
     */
    public final void saveImage() {
        // Nothing is saved before a result exists; this returns without any toast.
        if (resultBitmap == null) {
            return;
        }
        try {
            //兼容Android 10以上
            ContentValues values = new ContentValues();
            // The timestamp makes each saved name distinct, so repeated saves add files rather
            // than clash.
            values.put(MediaStore.Images.Media.DISPLAY_NAME, "pictureshop_" + System.currentTimeMillis() + ".png");
            values.put(MediaStore.Images.Media.MIME_TYPE, "image/png");
            // RELATIVE_PATH exists only from Android 10 on; older versions use the default
            // Pictures location.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                values.put(MediaStore.Images.Media.RELATIVE_PATH, Environment.DIRECTORY_PICTURES + "/PictureShop");
            }
            ContentResolver contentResolver = getContentResolver();
            // A null Uri means the media store refused the row. Nothing is written in that case.
            Uri insert = contentResolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
            if (insert == null) {
                ToastUtils.show("保存失败");
                return;
            }
            // try-with-resources closes the stream even when compress throws. The outer catch then
            // shows the failure toast.
            try (OutputStream fos = getContentResolver().openOutputStream(insert)) {
                // PNG is lossless, so the quality value of 100 does not change the output.
                if (resultBitmap.compress(Bitmap.CompressFormat.PNG, 100, fos)) {
                    ToastUtils.show("保存成功");
                } else {
                    ToastUtils.show("保存失败");
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            ToastUtils.show("保存失败");
        }
    }

    /**
     * 如果小于Android 10，需要检测存储权限
     */
    public final void checkPermissionAndSave() {
        // Below Android 10 writing to shared storage needs WRITE_EXTERNAL_STORAGE, so the save
        // waits for the grant. A denial saves nothing and shows nothing.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
            PermissionX.init(this)
                    .permissions(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                    .request(new RequestCallback() {
                        @Override
                        public void onResult(boolean allGranted, @NonNull List<String> perNames, @NonNull List<String> perDenieds) {
                            if (allGranted) {
                                saveImage();
                            }
                        }
                    });
        } else {
            saveImage();
        }
    }

    /**
     * Sends resultBitmap as an image message through the WeChat API object that MainActivity holds
     * statically. It returns early when no result exists or the WeChat app is not installed.
     */
    public final void shareToWeChat(int scene) {
        if (resultBitmap == null) {
            return;
        }
        //如果没安装微信
        if (!MainActivity.mWXapi.isWXAppInstalled()) {
            ToastUtils.showResource(R.string.please_download_wx);
            return;
        }
        //初始化WXImageObject和WXMediaMessage对象
        WXImageObject imageObject = new WXImageObject(resultBitmap);
        // The message wraps the bitmap-backed image object. Title and description are left unset.
        WXMediaMessage msg = new WXMediaMessage();
        msg.mediaObject = imageObject;
        //构造一个Req
        SendMessageToWX.Req req = new SendMessageToWX.Req();
        // The millisecond timestamp gives each request its own transaction id.
        req.transaction = "" + System.currentTimeMillis(); //transaction字段用于唯一标识一个请求
        req.message = msg;
        // All callers in onClick pass WXSceneSession.
        req.scene = scene;
        //调用api接口，发送数据到微信
        MainActivity.mWXapi.sendReq(req);
    }

    /**
     * Creates the dialog once and shows it only while the activity is not finishing. The message
     * is updated on every call, so a dialog already on screen still takes the new hint.
     */
    public final void showLoading(String hint) {
        if (loadingDialog == null) {
            loadingDialog = new LoadingDialog(this);
        }
        if (!isFinishing() && !loadingDialog.isShowing()) {
            loadingDialog.show();
        }
        loadingDialog.setMessage(hint);
        // Any dismissal of the loading dialog stops polling. Closing it therefore also abandons a
        // running task's polling.
        loadingDialog.setOnDismissListener(dialog -> {
            stopPolling();
        });
    }

    public final void dismissLoading() {
        // Safe to call before any dialog exists. Many error paths call it without checking.
        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }
    }

    /**
     * Shown when the server finds no face. Dismissing it finishes the activity, so the user
     * returns to the previous screen.
     */
    public final void showFinishDialog() {
        if (finishDialog == null) {
            finishDialog = new FinishDialog(this);
        }
        if (!isFinishing() && !finishDialog.isShowing()) {
            finishDialog.show();
        }
        finishDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                finish();
            }
        });
    }

    @Override
    public void onDestroy() {
        // Stops the timer before teardown so no poll runs against a destroyed screen. Then it
        // recycles the crop, which in the appearance flow is also resultBitmap, since
        // drawWatermark returns the same object.
        stopPolling();
        if (originalBitmap != null) {
            originalBitmap.recycle();
        }
        super.onDestroy();
    }

    /**
     * 检测登录及VIP状态
     */
    public final boolean checkLoginAndVip() {
        //除华为渠道外，其他渠道均需登录及VIP
        if (!TextUtils.equals("huawei", MyApplication.getInstance().getChannel())
                || TextUtils.equals("idPhoto", contentType)
                || VipUtils.getVipInfo() == null
                || VipUtils.getVipInfo().getVip_state() == 0) {
            // The enclosing condition skips login and VIP checks only when the channel equals the
            // compared literal, the type is not idPhoto, VIP info exists, and its vip_state is
            // non-zero. For example, that channel with vip_state 1 returns true at once, while any
            // other channel always checks. A failed check opens the login or VIP screen and
            // returns false, so callers stop.
            if (!UserUtils.isLogin()) {//需要登录
                startActivity(LoginActivity.class);
                return false;
            }
            if (!UserUtils.isVip()) {//需要vip
                startActivity(VipActivity.class);
                return false;
            }
        }
        return true;
    }

    /**
     * 显示分辨率
     */
    public final void showResolution() {
        // Runs after a compare-view result. Other types need nothing here.
        switch (contentType) {
            case "toCartoon":
                // The list is built only once. Later cartoon results, from style clicks, keep the
                // existing list and selection.
                if (!cartoonListShown) {
                    showCartoonStyles();
                }
                break;
            case "enlarge":
                // Guards against a missing result before reading its size. For example, 800x600 in
                // and 1600x1200 out shows both texts.
                if (resultBitmap == null) {
                    return;
                }
                mBinding.picResultLayout.resolutionLayout.setVisibility(View.VISIBLE);
                mBinding.picResultLayout.tvOriginalResolution.setText("分辨率：" + originalBitmap.getWidth() + "x" + originalBitmap.getHeight());
                mBinding.picResultLayout.tvResultResolution.setText("分辨率：" + resultBitmap.getWidth() + "x" + resultBitmap.getHeight());
                break;
        }
    }

    /**
     * 切换卡通化风格
     */
    public final void showCartoonStyles() {
        // Hides both save buttons and shows the style list. In this state the toCartoon result is
        // only switched between styles from this list.
        mBinding.picResultLayout.btnSaveResult.setVisibility(View.GONE);
        mBinding.picResultLayout.btnSave.setVisibility(View.GONE);
        mBinding.picResultLayout.cartoonStyleLayout.setVisibility(View.VISIBLE);
        List<ToCartoonBean> beans = new ArrayList<>();
        ToCartoonBean bean = new ToCartoonBean();
        bean.setImage(R.drawable.cartoon_1);
        bean.setTitle("日漫风");
        bean.setImage_style("anime");

        ToCartoonBean bean1 = new ToCartoonBean();
        bean1.setImage(R.drawable.cartoon_2);
        bean1.setTitle("手绘风");
        bean1.setImage_style("handdrawn");

        ToCartoonBean bean2 = new ToCartoonBean();
        bean2.setImage(R.drawable.cartoon_3);
        bean2.setTitle("3D特效");
        bean2.setImage_style("3d");
        beans.add(bean);
        beans.add(bean1);
        beans.add(bean2);
        // Three fixed styles; each item's image_style is the value sent as style.
        ToCartoonAdapter adapter = new ToCartoonAdapter(beans);
        adapter.setHasStableIds(true);
        RecyclerView recyclerView = mBinding.picResultLayout.cartoonListLayout.findViewById(R.id.rv_cartoon);
        recyclerView.setLayoutManager(new LinearLayoutManager(this, RecyclerView.HORIZONTAL, false));
        SimpleItemAnimator animator = (SimpleItemAnimator) recyclerView.getItemAnimator();
        animator.setSupportsChangeAnimations(false);
        recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter baseQuickAdapter, View
                    view, int position) {
                adapter.setSelectedPosition(position);
                // Swaps style and redispatches with the cached uploadedUrl, so switching style
                // does not upload again.
                style = beans.get(position).getImage_style();
                EditPictureActivity.this.showLoading(EditPictureActivity.this.getString(R.string.loading_creating));
                EditPictureActivity.this.dispatchTask(uploadedUrl);
            }
        });
        // Highlights the item matching the style used for the current result. A style outside the
        // three names leaves no item selected.
        switch (style) {
            case "anime":
                adapter.setSelectedPosition(0);
                break;
            case "handdrawn":
                adapter.setSelectedPosition(1);
                break;
            case "3d":
                adapter.setSelectedPosition(2);
                break;
        }
        // Marks the list built so showResolution will not call this again for this screen.
        cartoonListShown = true;
    }

    /**
     * 显示证件照制作结果
     */
    public final void showIdPhotoResult() {
        // Shows spec and px side by side. For the 身份证 spec the size info row is hidden instead.
        mBinding.idPhotoResultLayout.tvSpec.setText(spec + " " + px);
        if (TextUtils.equals("身份证", spec)) {
            mBinding.idPhotoResultLayout.sizeInfoLayout.setVisibility(View.GONE);
        }
        RequestBuilder<Bitmap> requestBuilder = Glide.with(this).asBitmap();
        requestBuilder.load(pictureBean.getOutput_url());
        // Replaces resultBitmap with each loaded result, so after a color change, save and share
        // use the newest photo.
        requestBuilder.into(new CustomTarget<Bitmap>() {
            @Override
            public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                resultBitmap = resource;
                dismissLoading();
                mBinding.idPhotoResultLayout.ivResult.setImageBitmap(resource);
                mBinding.idPhotoResultLayout.getRoot().setVisibility(View.VISIBLE);
                mBinding.contentFrame.setVisibility(View.GONE);
            }

            @Override
            public void onLoadCleared(@Nullable Drawable placeholder) {
            }
        });
    }

    /**
     * 设置证件照背景
     */
    public final void setBackgroundColor(String color) {
        // Stores the color first, because requestIdPhoto reads the field after the upload. Then it
        // marks the picked swatch; the white swatch also gets a white tint.
        this.color = color;
        switch (color) {
            case "white":
                mBinding.idPhotoResultLayout.ivWhite.setImageResource(R.drawable.ic_checked_bg);
                mBinding.idPhotoResultLayout.ivWhite.setImageTintList(ContextCompat.getColorStateList(this, R.color.color_white));
                mBinding.idPhotoResultLayout.ivBlue.setImageResource(0);
                mBinding.idPhotoResultLayout.ivRed.setImageResource(0);
                break;
            case "blue":
                mBinding.idPhotoResultLayout.ivWhite.setImageResource(0);
                mBinding.idPhotoResultLayout.ivBlue.setImageResource(R.drawable.ic_checked_bg);
                mBinding.idPhotoResultLayout.ivRed.setImageResource(0);
                break;
            case "red":
                mBinding.idPhotoResultLayout.ivWhite.setImageResource(0);
                mBinding.idPhotoResultLayout.ivBlue.setImageResource(0);
                mBinding.idPhotoResultLayout.ivRed.setImageResource(R.drawable.ic_checked_bg);
                break;
        }
        // Each color change uploads the crop again and starts a new idPhoto request through the
        // upload callback.
        uploadOriginalImage();
    }

    /**
     * 显示对比图
     */
    public final void showComparison() {
        // Draws the score onto the crop in place, so resultBitmap and originalBitmap become the
        // same object.
        resultBitmap = drawWatermark();
        // Uploads and reports the watermarked image in the background; the layout below does not
        // wait for it.
        uploadResultImage();
        //填充图片
        int sWidth = ScreenUtils.getScreenWidth();
        // Same aspect-ratio height, at the full ScreenUtils.getScreenWidth() width. A 800x1000 result at width 1080 gives
        // 1000 * 1080 / 800 = 1350.
        int viewHeight = resultBitmap.getHeight() * sWidth / resultBitmap.getWidth();
        // Sets the height by hand so the image view matches the bitmap's aspect ratio at full
        // screen width.
        ConstraintLayout.LayoutParams lp = (ConstraintLayout.LayoutParams) mBinding.appearanceResultLayout.ivResult.getLayoutParams();
        lp.height = viewHeight;
        mBinding.appearanceResultLayout.ivResult.setLayoutParams(lp);
        mBinding.appearanceResultLayout.ivResult.setImageBitmap(resultBitmap);
        mBinding.appearanceResultLayout.getRoot().setVisibility(View.VISIBLE);
        mBinding.contentFrame.setVisibility(View.GONE);
        dismissLoading();
    }

    /**
     * 绘制颜值分析结果
     */
    public final Bitmap drawWatermark() {
        // Draws straight onto originalBitmap, which therefore must be mutable; nothing is copied
        // first.
        Canvas canvas = new Canvas(originalBitmap);
        Bitmap shadow_bottom = BitmapFactory.decodeResource(getResources(), R.drawable.shadow_bottom);
        // Scaling the shadow by itself sets the scale field from the shadow's size against the
        // crop. The later scaleBitmap calls also pass the shadow as reference, so scale stays the
        // same for all offsets below.
        Bitmap scaledShadow = scaleBitmap(shadow_bottom, shadow_bottom);
        canvas.drawBitmap(scaledShadow,
                new Rect(0, 0, scaledShadow.getWidth(), scaledShadow.getHeight()),
                new Rect(0, originalBitmap.getHeight() - scaledShadow.getHeight(), originalBitmap.getWidth(), originalBitmap.getHeight()), null);
        //先绘制那个logo
        Bitmap watermarkLogo = BitmapFactory.decodeResource(getResources(), R.drawable.ic_watermark_logo);
        watermarkLogo = scaleBitmap(shadow_bottom, watermarkLogo);
        // Offsets are dp values times scale, so the layout grows with the image. At density 3 and
        // scale 1.6, logoX = 96 * 1.6 = 153 px.
        int logoX = (int) (ConvertUtils.dp2px(32.0F) * scale);
        int logoY = (int) (ConvertUtils.dp2px(21.0F) * scale);
        canvas.drawBitmap(watermarkLogo,
                new Rect(0, 0, watermarkLogo.getWidth(), watermarkLogo.getHeight()),
                new Rect(logoX, originalBitmap.getHeight() - watermarkLogo.getHeight() - logoY, logoX + watermarkLogo.getWidth(), originalBitmap.getHeight() - logoY), null);
        //绘制分数文字和钻石图标
        String brilliant = pictureBean.getOutput_url();
        // Gap between logo and text, and the text baseline's distance from the bottom edge, both
        // scaled like the logo.
        int startX = (int) (ConvertUtils.dp2px(8.0F) * scale);
        int startY = (int) (ConvertUtils.dp2px(28.0F) * scale);
        Paint paint = new Paint();
        paint.setColor(Color.parseColor("#4136F2"));
        paint.setTextSize(ConvertUtils.sp2px(50.0F) * scale);
        paint.setFakeBoldText(true);
        // The text is the task's output_url string, drawn bold right after the logo.
        canvas.drawText(brilliant, logoX + watermarkLogo.getWidth() + startX, originalBitmap.getHeight() - startY, paint);
        Bitmap ic_brilliant = BitmapFactory.decodeResource(getResources(), R.drawable.ic_brilliant);
        ic_brilliant = scaleBitmap(shadow_bottom, ic_brilliant);
        int brilliantY = (int) (ConvertUtils.dp2px(26.0F) * scale);
        int brilliantSpace = (int) (ConvertUtils.dp2px(4.0F) * scale);
        // The icon sits after the measured text width plus a scaled 4 dp gap, so its position
        // follows the length of the string.
        canvas.drawBitmap(ic_brilliant,
                new Rect(0, 0, ic_brilliant.getWidth(), ic_brilliant.getHeight()),
                new Rect(logoX + watermarkLogo.getWidth() + startX + (int) paint.measureText(brilliant) + brilliantSpace,
                        originalBitmap.getHeight() - ic_brilliant.getHeight() - brilliantY,
                        logoX + watermarkLogo.getWidth() + startX + ic_brilliant.getWidth() + (int) paint.measureText(brilliant) + brilliantSpace,
                        originalBitmap.getHeight() - brilliantY), null);
        // Returns the same object it drew on, not a copy.
        return originalBitmap;
    }

    /**
     * 给头像添加边框
     */
    public final void applyBorderFrame() {
        // Takes a second crop with the same frame rect as btn_done, so the frame is drawn on a
        // copy and originalBitmap stays clean for the compare view.
        resultBitmap = mBinding.cropLayout.cropView.getCropBitmap(mBinding.cropLayout.frameView.getFrameRect());
        Canvas canvas = new Canvas(resultBitmap);
        int resId;
        // Maps the shop item name to a frame drawable. Any unknown name falls back to frame_flag.
        switch (style) {
            case "rabbit":
                resId = R.drawable.frame_rabbit;
                break;
            case "ichina":
                resId = R.drawable.frame_chinese;
                break;
            case "rich":
                resId = R.drawable.frame_rich;
                break;
            case "getMoney":
                resId = R.drawable.frame_money;
                break;
            case "oil":
                resId = R.drawable.frame_oil;
                break;
            default:
                resId = R.drawable.frame_flag;
                break;
        }
        Bitmap bitmap = BitmapFactory.decodeResource(getResources(), resId);
        bitmap = scaleBitmap(bitmap, bitmap);
        // Stretches the whole frame over a rect the size of originalBitmap. Both crops come from
        // the same frame rect, so this matches resultBitmap.
        canvas.drawBitmap(bitmap,
                new Rect(0, 0, bitmap.getWidth(), bitmap.getHeight()),
                new Rect(0, 0, originalBitmap.getWidth(), originalBitmap.getHeight()), null);
        // No server step exists in this flow, so the dialog shown by the shop click closes as soon
        // as drawing ends.
        dismissLoading();
        mBinding.picResultLayout.compareView.setBitmaps(originalBitmap, resultBitmap);
        mBinding.picResultLayout.getRoot().setVisibility(View.VISIBLE);
        mBinding.contentFrame.setVisibility(View.GONE);
    }

    /**
     * 缩放bitmap
     */
    public final Bitmap scaleBitmap(Bitmap reference, Bitmap source) {
        // Without a crop there is nothing to fit, so the source is returned unchanged and scale
        // keeps its old value.
        if (originalBitmap == null) {
            return source;
        }
        Matrix matrix = new Matrix();
        int maxHeight = originalBitmap.getHeight();
        int maxWidth = originalBitmap.getWidth();
        // Fits reference inside the crop. A 1000x800 crop with a 500x500 reference gives
        // min(800/500, 1000/500) = 1.6, and the result is stored in the scale field for
        // drawWatermark.
        scale = Math.min(maxHeight * 1.0f / reference.getHeight(), maxWidth * 1.0f / reference.getWidth());
        // Centering offsets use integer division before the float conversion: (1000 − 500) / 2 =
        // 250 and (800 − 500) / 2 = 150.
        float moveX = (maxWidth - reference.getWidth()) / 2;
        float moveY = (maxHeight - reference.getHeight()) / 2;
        matrix.setTranslate(0,0);//设置偏移位置
        //绕着中点缩放
        matrix.setScale(scale, scale, source.getWidth() / 2, source.getHeight() / 2);
        // Scales the source about its centre by the reference-based factor, then adds the centring
        // shift. The created bitmap is about scale times the source's size, so a 400x300 source at
        // 1.6 gives roughly 640x480.
        matrix.postTranslate(moveX, moveY);
        return Bitmap.createBitmap(source, 0, 0, source.getWidth(), source.getHeight(), matrix, true);
    }
}
