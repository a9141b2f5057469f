package com.zenlano.pictureshop.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.noober.background.view.BLFrameLayout;

public abstract class LayoutAppearanceResultBinding extends androidx.databinding.ViewDataBinding {
    @NonNull
    public final BLFrameLayout btnSave;
    @NonNull
    public final BLFrameLayout btnShare;
    @NonNull
    public final ImageView ivResult;
    /**
     * Parameter and field names differ: btnSave takes leftLabel, btnShare takes rightLabel and
     * ivResult takes image.
     */
    public LayoutAppearanceResultBinding(Object bindingComponent, View root, int localFieldCount
        , BLFrameLayout leftLabel, BLFrameLayout rightLabel, ImageView image
    ) {
        super(bindingComponent, root, localFieldCount);
        this.btnSave = leftLabel;
        this.btnShare = rightLabel;
        this.ivResult = image;
    }
}
