/*
 * Collects a problem description and an optional contact, then posts both through
 * ApiRepository.submitFeedback. The text of editContact is sent as the content and must not be
 * empty after trimming, while the text of editFeedback is sent as the contact. A TextWatcher on
 * editContact keeps a character counter current. The back image closes the page, and tapping the
 * title calls ActionUtils.open.
 */
package com.zenlano.pictureshop.ui.activity;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;

import com.zenlano.pictureshop.BaseActivity;
import com.zenlano.pictureshop.R;
import com.zenlano.pictureshop.bean.BaseResponseBean;
import com.zenlano.pictureshop.bean.FeedBackBean;
import com.zenlano.pictureshop.databinding.ActivityFeedbackBinding;
import app.network.ApiRepository;
import app.network.ResultCallback;
import com.zenlano.pictureshop.utils.ActionUtils;
import com.zenlano.pictureshop.utils.StatusBarUtils;
import com.zenlano.pictureshop.utils.ToastUtils;

import retrofit2.Call;
import retrofit2.Response;

/**
 * 用途：问题反馈页面
 */
public class FeedBackActivity extends BaseActivity<ActivityFeedbackBinding> {

    @Override
    public int getLayoutId() {
        return R.layout.activity_feedback;
    }

    @Override
    public void initPresenter() {
        StatusBarUtils.setStatusBarColor(this, R.color.base_white, true);
        StatusBarUtils.initStatusBar(this);
    }

    @Override
    public void initView() {

        /*
         * 意见反馈
         */
        binding.editContact.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Shows the untrimmed length against 300, so 12 typed characters read 12/300; the
                // counter only displays the count and blocks no input.
                binding.textSubmitHint.setText(s.length() + "/" + 300);
            }
        });

        binding.imageView.setOnClickListener(v -> finish());

        binding.textSubmit.setOnClickListener(v -> {
            String content = binding.editContact.getText().toString().trim();
            // Because the text is trimmed first, input made only of spaces counts as empty and is
            // not sent.
            if (TextUtils.isEmpty(content)) {
                ToastUtils.show("请输入您要反馈的问题描述");
                return;
            }

            // The contact is not checked, so an empty string is sent when the field is left blank.
            String contact = binding.editFeedback.getText().toString().trim();

            submitFeedback(content, contact);
        });
        binding.textTitle.setOnClickListener(v -> ActionUtils.open());
    }

    /**
     * The page closes only when the server reports save_result as true. A missing body or data, a
     * false result leaves the page open with no message; a business error or a network failure
     * leaves it open with a failure message.
     */
    public final void submitFeedback(String content, String contact) {
        ApiRepository.getInstance().submitFeedback(content, contact, new ResultCallback<BaseResponseBean<FeedBackBean>>() {
            @Override
            public void onSuccess(Call<BaseResponseBean<FeedBackBean>> call, Response<BaseResponseBean<FeedBackBean>> response) {
                if (response.body()==null){
                    return;
                }

                if (response.body().getData()==null){
                    return;
                }

                if (!response.body().getData().isSave_result()){
                    return;
                }

                ToastUtils.show("提交成功");
                finish();
            }

            @Override
            public void onBusinessError(Call<BaseResponseBean<FeedBackBean>> call, Response<BaseResponseBean<FeedBackBean>> response) {
                // Both error paths show the same message and keep the typed text for another
                // attempt.
                ToastUtils.show("提交失败");
            }

            @Override
            public void onFailure(Call<?> call, Throwable t) {
                ToastUtils.show("提交失败");
            }
        });
    }

}
