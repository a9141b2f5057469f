/*
 * Holds typed, final references to the shared title bar's back icon, right-hand text and title.
 * They are filled once by the constructor from LayoutTitleBindingImpl, and screens set the text
 * and click handlers through them.
 */
package com.zenlano.pictureshop.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * The shared title bar: back button, centred title and a text action on the right.
 */
public abstract class LayoutTitleBinding extends ViewDataBinding {
    @NonNull
    public final ImageView ivBack;
    @NonNull
    public final TextView tvRight;
    @NonNull
    public final TextView tvTitle;

    public LayoutTitleBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView ivBack, TextView tvRight, TextView tvTitle) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivBack = ivBack;
        this.tvRight = tvRight;
        this.tvTitle = tvTitle;
    }
}
