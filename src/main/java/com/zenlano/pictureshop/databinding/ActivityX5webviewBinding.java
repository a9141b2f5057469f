/*
 * Holds the X5 web view screen's views as public final fields, each set once by the constructor
 * from arguments the subclass extracts from the inflated layout. The base constructor receives the
 * binding component, root and local field count before any field is assigned.
 */
package com.zenlano.pictureshop.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.zenlano.pictureshop.x5.X5WebView;

public abstract class ActivityX5webviewBinding extends androidx.databinding.ViewDataBinding {
    @NonNull
    public final ImageView backButton;
    @NonNull
    public final ConstraintLayout rootLayout;
    @NonNull
    public final ProgressBar progressBar;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final TextView subtitleText;
    @NonNull
    public final X5WebView webView;
    /**
     * Views arrive by position. Several share a type (two TextView), so swapping them still
     * compiles but binds each field to the other view.
     */
    public ActivityX5webviewBinding(Object bindingComponent, View root, int localFieldCount
        , ImageView backButton, RelativeLayout layout, ConstraintLayout rootLayout
        , ProgressBar progressBar, TextView titleText, TextView subtitleText, X5WebView webView
    ) {
        super(bindingComponent, root, localFieldCount);
        this.backButton = backButton;
        this.rootLayout = rootLayout;
        this.progressBar = progressBar;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.webView = webView;
    }
}
