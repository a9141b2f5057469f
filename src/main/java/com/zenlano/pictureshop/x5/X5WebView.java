/*
 * Both constructors end in the two-argument one, so views made in code and views inflated from
 * layouts all get JavaScript and a plain WebViewClient.
 */
package com.zenlano.pictureshop.x5;

import android.content.Context;
import android.util.AttributeSet;

import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;

/**
 * The web view of X5WebViewActivity, on Tencent's TBS WebView. Links open inside the view.
 */
public class X5WebView extends WebView {

    public X5WebView(Context context) {
        this(context, null);
    }

    public X5WebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        getSettings().setJavaScriptEnabled(true);
        setWebViewClient(new WebViewClient());
    }
}
