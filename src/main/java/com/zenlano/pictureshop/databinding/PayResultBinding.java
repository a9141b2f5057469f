/*
 * Holds typed, final references to the payment result layout's two panels, its close icon and its
 * return text. They are filled once by the constructor with views that PayResultBindingImpl found
 * by id.
 */
package com.zenlano.pictureshop.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Payment result page: the "checking" panel, the success panel, the close icon and the return
 * button that also shows the countdown.
 */
public abstract class PayResultBinding extends ViewDataBinding {
    @NonNull
    public final LinearLayout firstLinearLayout;
    @NonNull
    public final ImageView imageView;
    @NonNull
    public final LinearLayout secondLinearLayout;
    @NonNull
    public final TextView textView;

    /**
     * The Impl passes iv_close as imageView and tv_back as textView, so those generic names stand
     * for the close icon and the return button.
     */
    public PayResultBinding(Object _bindingComponent, View _root, int _localFieldCount, LinearLayout firstLinearLayout, ImageView imageView, LinearLayout secondLinearLayout, TextView textView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.firstLinearLayout = firstLinearLayout;
        this.imageView = imageView;
        this.secondLinearLayout = secondLinearLayout;
        this.textView = textView;
    }
}
