/*
 * Holds typed references to the views of the trial screen's result layout, so screens reach them
 * without looking them up. Every field is final and is set once by the constructor, which
 * LayoutPicResultExBindingImpl calls with the views it found in the inflated tree. The class
 * itself holds no binding logic.
 */
package com.zenlano.pictureshop.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.VideoView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.zenlano.pictureshop.ui.view.ImageSeekBar;

/**
 * Result page of the trial screen: the before/after compare view or the result video, the cartoon
 * style list and the save and share buttons.
 */
public abstract class LayoutPicResultExBinding extends ViewDataBinding {
    @NonNull
    public final FrameLayout cartoonListContainer;
    @NonNull
    public final LinearLayout cartoonPanel;
    @NonNull
    public final ImageSeekBar resultImage;
    @NonNull
    public final VideoView resultVideo;
    /**
     * Filled from the view with id wx_share, so share code goes through this field.
     */
    @NonNull
    public final TextView shareButton;
    @NonNull
    public final TextView saveButton;

    /**
     * _localFieldCount goes unchanged to ViewDataBinding; the Impl passes 0 because the layout
     * observes no fields.
     */
    public LayoutPicResultExBinding(Object _bindingComponent, View _root, int _localFieldCount, FrameLayout cartoonListContainer, LinearLayout cartoonPanel, ImageSeekBar resultImage, VideoView resultVideo, TextView shareButton, TextView saveButton) {
        super(_bindingComponent, _root, _localFieldCount);
        this.cartoonListContainer = cartoonListContainer;
        this.cartoonPanel = cartoonPanel;
        this.resultImage = resultImage;
        this.resultVideo = resultVideo;
        this.shareButton = shareButton;
        this.saveButton = saveButton;
    }
}
