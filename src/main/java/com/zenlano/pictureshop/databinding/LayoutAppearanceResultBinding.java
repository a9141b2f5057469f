/*
 * Holds the appearance result layout's result image and its save and share buttons as public final
 * fields, each set once by the constructor from the views the subclass passes in.
 */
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
     * btnSave and btnShare have the same type, so callers must keep this argument order.
     */
    public LayoutAppearanceResultBinding(Object bindingComponent, View root, int localFieldCount
        , BLFrameLayout btnSave, BLFrameLayout btnShare, ImageView ivResult
    ) {
        super(bindingComponent, root, localFieldCount);
        this.btnSave = btnSave;
        this.btnShare = btnShare;
        this.ivResult = ivResult;
    }
}
