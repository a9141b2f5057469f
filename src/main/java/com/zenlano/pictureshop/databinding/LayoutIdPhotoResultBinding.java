/*
 * Holds typed references for the ID photo result page: the result image, three colour swatch
 * images, a size-info container, a spec text and two TextView buttons. A subclass passes all eight
 * views, and the constructor stores them in final fields after handing the first three arguments
 * to ViewDataBinding.
 */
package com.zenlano.pictureshop.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * ID photo result page: the photo, its spec, the white, blue and red background swatches and the
 * share and save buttons.
 */
public abstract class LayoutIdPhotoResultBinding extends ViewDataBinding {
    @NonNull
    public final TextView btnSave;
    @NonNull
    public final TextView btnShare;
    @NonNull
    public final ImageView ivBlue;
    @NonNull
    public final ImageView ivRed;
    @NonNull
    public final ImageView ivResult;
    @NonNull
    public final ImageView ivWhite;
    @NonNull
    public final LinearLayout sizeInfoLayout;
    @NonNull
    public final TextView tvSpec;

    /**
     * Parameters come alphabetically by field name, not in layout order, so a caller must follow
     * this list rather than the order on screen. The five ImageView and TextView pairs accept each
     * other's values without error.
     */
    public LayoutIdPhotoResultBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView btnSave, TextView btnShare, ImageView ivBlue, ImageView ivRed, ImageView ivResult, ImageView ivWhite, LinearLayout sizeInfoLayout, TextView tvSpec) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnSave = btnSave;
        this.btnShare = btnShare;
        this.ivBlue = ivBlue;
        this.ivRed = ivRed;
        this.ivResult = ivResult;
        this.ivWhite = ivWhite;
        this.sizeInfoLayout = sizeInfoLayout;
        this.tvSpec = tvSpec;
    }
}
