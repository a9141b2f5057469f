/*
 * Reads the title and url extras once in initView, sets the heading and loads the url into the
 * layout's X5WebView. The chrome client is attached before loadUrl, so the first progress reports
 * reach the bar. The back button finishes the activity, and onDestroy destroys the web view.
 */
package com.zenlano.pictureshop.x5;

import android.view.View;

import com.tencent.smtt.sdk.WebChromeClient;
import com.tencent.smtt.sdk.WebView;
import com.zenlano.pictureshop.BaseActivity;
import com.zenlano.pictureshop.R;
import com.zenlano.pictureshop.databinding.ActivityX5webviewBinding;
import com.zenlano.pictureshop.utils.StatusBarUtils;

/**
 * 用途：网页（用户协议、隐私政策）
 * Shows the page under "url" with the heading under "title"; the progress bar follows the loading
 * and hides once the page is loaded.
 */
public class X5WebViewActivity extends BaseActivity<ActivityX5webviewBinding> {

    @Override
    public int getLayoutId() {
        return R.layout.activity_x5webview;
    }

    @Override
    public void initPresenter() {
        StatusBarUtils.setStatusBarColor(this, R.color.base_white, true);
        StatusBarUtils.initStatusBar(this);
    }

    @Override
    public void initView() {
        binding.backButton.setOnClickListener(v -> finish());
        binding.titleText.setText(getIntent().getStringExtra("title"));
        binding.webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                binding.progressBar.setProgress(newProgress);
                // The bar shows below 100 and hides at 100, so a reload makes it appear again as
                // progress starts over.
                binding.progressBar.setVisibility(newProgress < 100 ? View.VISIBLE : View.GONE);
            }
        });
        binding.webView.loadUrl(getIntent().getStringExtra("url"));
    }

    @Override
    public void onDestroy() {
        // Frees the web view's internal state as the page closes, before the base class finishes
        // its own teardown.
        binding.webView.destroy();
        super.onDestroy();
    }
}
