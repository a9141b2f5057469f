package com.zenlano.pictureshop.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.noober.background.view.BLFrameLayout;

public abstract class LayoutAppearanceResultBinding extends androidx.databinding.ViewDataBinding {
    @NonNull
    public final BLFrameLayout leftFrame;
    @NonNull
    public final BLFrameLayout rightFrame;
    @NonNull
    public final ImageView resultImage;
    /**
     * Parameter and field names differ: leftFrame takes leftLabel, rightFrame takes rightLabel and
     * resultImage takes image.
     */
    public LayoutAppearanceResultBinding(Object bindingComponent, View root, int localFieldCount
        , BLFrameLayout leftLabel, BLFrameLayout rightLabel, ImageView image
    ) {
        super(bindingComponent, root, localFieldCount);
        this.leftFrame = leftLabel;
        this.rightFrame = rightLabel;
        this.resultImage = image;
    }
}
