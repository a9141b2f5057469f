/*
 * Shows the settings page and wires its rows. Three rows open other screens: the user agreement in
 * X5WebViewActivity, account deletion and the about page. The version row logs out: it clears the
 * user, tells other screens through EventBus, then closes this page. Only initPresenter colours
 * the status bar; initView sets every click handler.
 */
package com.zenlano.pictureshop.ui.activity;

import android.os.Bundle;

import com.zenlano.pictureshop.BaseActivity;
import com.zenlano.pictureshop.R;
import com.zenlano.pictureshop.bean.EventBusMessageEvent;
import com.zenlano.pictureshop.databinding.ActivitySettingBinding;
import com.zenlano.pictureshop.utils.StatusBarUtils;
import com.zenlano.pictureshop.utils.UserUtils;
import com.zenlano.pictureshop.x5.X5WebViewActivity;

import org.greenrobot.eventbus.EventBus;

/**
 * 用途：设置
 * Rows: firstItem the user agreement, secondItem deleting the account, thirdItem about the app.
 * versionText is the log-out button.
 */
public class SettingActivity extends BaseActivity<ActivitySettingBinding> {

    @Override
    public int getLayoutId() {
        return R.layout.activity_setting;
    }

    @Override
    public void initPresenter() {
        StatusBarUtils.setStatusBarColor(this, R.color.base_white, true);
        StatusBarUtils.initStatusBar(this);
    }

    @Override
    public void initView() {
        binding.backButton.setOnClickListener(v -> finish());

        // The same page and heading the login page opens for the user agreement.
        binding.firstItem.setOnClickListener(v -> {
            Bundle b = new Bundle();
            b.putString("url", String.format("http://docs.example/%s.html", "Pd5LHXlyXnU2Lgrb2Nw5RYLpCQVkRWJj/UserAg"));
            b.putString("title", getString(R.string.agreement1));
            // The page address and heading are passed as the "url" and "title" extras of a Bundle.
            startActivity(X5WebViewActivity.class, b);
        });

        binding.secondItem.setOnClickListener(v -> startActivity(DeleteAccountActivity.class));

        binding.thirdItem.setOnClickListener(v -> startActivity(MoreActivity.class));

        // The profile page resets itself on EVENT_LOGIN_OUT.
        binding.versionText.setOnClickListener(v -> {
            // UserUtils.logout is called before the event is posted, so the handlers of
            // EVENT_LOGIN_OUT run after it, and the page closes last.
            UserUtils.logout();
            EventBus.getDefault().post(new EventBusMessageEvent("EVENT_LOGIN_OUT", null));
            finish();
        });
    }
}
