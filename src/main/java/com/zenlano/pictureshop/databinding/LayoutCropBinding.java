/*
 * Holds typed references for the crop step: two TextView buttons, a CropView and a FrameView. A
 * subclass passes them in, and the constructor stores them in final fields after handing the first
 * three arguments to ViewDataBinding.
 */
package com.zenlano.pictureshop.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.zenlano.pictureshop.ui.view.CropView;
import com.zenlano.pictureshop.ui.view.FrameView;

/**
 * Crop step of the edit screen: the photo, the frame drawn over it and the rotate and done
 * buttons.
 */
public abstract class LayoutCropBinding extends ViewDataBinding {
    @NonNull
    public final TextView btnDone;
    @NonNull
    public final TextView btnRotate;
    @NonNull
    public final CropView cropView;
    @NonNull
    public final FrameView frameView;

    /**
     * The parameter order btnDone, btnRotate, cropView, frameView is the contract with the
     * subclass. The two TextView buttons can be swapped without any error.
     */
    public LayoutCropBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView btnDone, TextView btnRotate, CropView cropView, FrameView frameView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnDone = btnDone;
        this.btnRotate = btnRotate;
        this.cropView = cropView;
        this.frameView = frameView;
    }
}
