/*
 * Shows the account-deletion page, where an icon acts as a consent checkbox that must be selected
 * before the confirm button opens a ConfirmDialog. Confirming dismisses the dialog and returns to
 * MainActivity.
 */
package com.zenlano.pictureshop.ui.activity;

import com.zenlano.pictureshop.BaseActivity;
import com.zenlano.pictureshop.R;
import com.zenlano.pictureshop.databinding.ActivityDeleteAccountBinding;
import com.zenlano.pictureshop.utils.StatusBarUtils;
import com.zenlano.pictureshop.utils.ToastUtils;
import com.zenlano.pictureshop.widget.dialog.ConfirmDialog;

import com.blankj.utilcode.util.ActivityUtils;

/**
 * 用途：注销账号
 */
public class DeleteAccountActivity extends BaseActivity<ActivityDeleteAccountBinding> {

    @Override
    public int getLayoutId() {
        return R.layout.activity_delete_account;
    }

    @Override
    public void initPresenter() {
        StatusBarUtils.setStatusBarColor(this, R.color.base_white, true);
        StatusBarUtils.initStatusBar(this);
    }

    @Override
    public void initView() {
        binding.backImage.setOnClickListener(view -> {
            finish();
        });

        // Each tap flips the selected state, and the confirm button reads that state as the
        // consent flag.
        binding.iconImage.setOnClickListener(view -> {
            if (binding.iconImage.isSelected()){
                binding.iconImage.setSelected(false);
            }else {
                binding.iconImage.setSelected(true);
            }
        });

        binding.confirmButton.setOnClickListener(view -> {
            if (!binding.iconImage.isSelected()){
                ToastUtils.show("请先确认注销内容");
                return;
            }

            ConfirmDialog confirmDialog = new ConfirmDialog(DeleteAccountActivity.this);
            confirmDialog.show();
            confirmDialog.setOnConfirmListener(() -> {
                confirmDialog.dismiss();
                // With false, MainActivity itself stays open while every activity stacked above
                // it, this page included, is finished.
                ActivityUtils.finishToActivity(MainActivity.class,false);
            });
        });
    }
}
