/*
 * Shows one conversion record handed over in the intent and lets the user delete it. initPresenter
 * colours the status bar and reads the record. initView fills the title bar and loads the output
 * image from the record, so it needs initPresenter to have run first. Deleting goes to
 * ApiRepository, and on success an EventBus message goes out before the page closes.
 */
package com.zenlano.pictureshop.ui.activity;

import com.bumptech.glide.Glide;
import com.zenlano.pictureshop.BaseActivity;
import com.zenlano.pictureshop.R;
import com.zenlano.pictureshop.bean.BaseResponseBean;
import com.zenlano.pictureshop.bean.EventBusMessageEvent;
import com.zenlano.pictureshop.bean.PictureShopBean;
import com.zenlano.pictureshop.databinding.ActivityPreviewBinding;
import app.network.ApiRepository;
import app.network.ResultCallback;
import com.zenlano.pictureshop.utils.StatusBarUtils;

import org.greenrobot.eventbus.EventBus;

import retrofit2.Call;
import retrofit2.Response;

/**
 * 用途：预览一条转换记录
 * Shows the record passed under "pictureShop": its result image and, as the title, its type. The
 * title bar's right text deletes it on the server; HistoryFragment then drops the row it opened.
 */
public class PreviewActivity extends BaseActivity<ActivityPreviewBinding> {

    public PictureShopBean pictureShop;

    @Override
    public int getLayoutId() {
        return R.layout.activity_preview;
    }

    @Override
    public void initPresenter() {
        StatusBarUtils.setStatusBarColor(this, R.color.base_white, true);
        StatusBarUtils.initStatusBar(this);
        // The record arrives as a Serializable extra; every later method reads this field.
        pictureShop = (PictureShopBean) getIntent().getSerializableExtra("pictureShop");
    }

    @Override
    public void initView() {
        binding.titleBinding.ivBack.setOnClickListener(v -> finish());
        // The title bar shows the record's convert type, not a fixed heading.
        binding.titleBinding.tvTitle.setText(pictureShop.getConvert_type());
        binding.titleBinding.tvRight.setText(R.string.preview_delete);
        binding.titleBinding.tvRight.setOnClickListener(v -> deleteRecord());
        // Glide loads the output image from its URL into binding.image, tied to this activity's
        // lifecycle.
        Glide.with(this).load(pictureShop.getOutput_url()).into(binding.image);
    }

    /**
     * Only a successful answer posts EVENT_DELETE_RECORE and closes the page; an error leaves it
     * open, as the history page's own delete does.
     */
    public final void deleteRecord() {
        // The API takes an array of ids, so a single record is sent as a one-element array.
        ApiRepository.getInstance().deleteConvertRecords(new long[]{pictureShop.getId()}, new ResultCallback<BaseResponseBean>() {
            @Override
            public void onSuccess(Call<BaseResponseBean> call, Response<BaseResponseBean> response) {
                // The event goes out before finish, so it is posted while this page is still open.
                EventBus.getDefault().post(new EventBusMessageEvent("EVENT_DELETE_RECORE", null));
                finish();
            }

            @Override
            public void onBusinessError(Call<BaseResponseBean> call, Response<BaseResponseBean> response) {

            }

            @Override
            public void onFailure(Call<?> call, Throwable t) {

            }
        });
    }
}
