/*
 * Shows a screen titled with the about_app_title string in its shared title bar, using the same
 * themed status bar setup as the other activities.
 */
package com.zenlano.pictureshop.ui.activity;

import com.zenlano.pictureshop.BaseActivity;
import com.zenlano.pictureshop.R;
import com.zenlano.pictureshop.databinding.ActivityMoreBinding;

import com.zenlano.pictureshop.utils.StatusBarUtils;

public class MoreActivity extends BaseActivity<ActivityMoreBinding> {

    @Override
    public void initPresenter() {
        StatusBarUtils.setStatusBarColor(this, R.color.theme, true);
        StatusBarUtils.initStatusBar(this);
    }

    @Override
    public void initView() {
        binding.layoutTitle.tvTitle.setText(getString(R.string.about_app_title));
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_more;
    }

}
