/*
 * Shows the about page with a white status bar and the installed app version in the title; tapping
 * the logo closes the page.
 */
package com.zenlano.pictureshop.ui.activity;

import com.zenlano.pictureshop.BaseActivity;
import com.zenlano.pictureshop.R;
import com.zenlano.pictureshop.databinding.ActivityAboutUsBinding;
import com.zenlano.pictureshop.utils.StatusBarUtils;

import com.blankj.utilcode.util.AppUtils;

/**
 * 用途：关于我们
 */
public class AboutUsActivity extends BaseActivity<ActivityAboutUsBinding> {

    @Override
    public int getLayoutId() {
        return R.layout.activity_about_us;
    }

    @Override
    public void initPresenter() {
        StatusBarUtils.setStatusBarColor(this, R.color.base_white, true);
        StatusBarUtils.initStatusBar(this);

    }

    @Override
    public void initView() {
        // The title is "v" followed by the version name from the package info, so a version name
        // of 1.4.2 shows as v1.4.2.
        binding.titleText.setText("v"+ AppUtils.getAppVersionName());
        binding.logoImage.setOnClickListener(v -> finish());
    }
}
