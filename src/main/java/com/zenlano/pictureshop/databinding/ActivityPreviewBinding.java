/*
 * Holds typed references to the preview screen's frame, side images, main image and two text
 * labels, plus the included title binding. Each field is set once in the constructor from values a
 * subclass reads out of its bindings array, and the title binding is registered as contained by
 * this one.
 */
package com.zenlano.pictureshop.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.noober.background.view.BLFrameLayout;
import com.noober.background.view.BLImageView;

public abstract class ActivityPreviewBinding extends ViewDataBinding {
    @NonNull
    public final BLFrameLayout frameLayout;
    @NonNull
    public final LayoutTitleBinding titleBinding;
    @NonNull
    public final BLImageView leftImage;
    @NonNull
    public final BLImageView rightImage;
    @NonNull
    public final ImageView image;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final TextView subtitleText;

    /**
     * Parameter order must match the subclass call, which passes its bindings slots positionally;
     * since several parameters share a type, a swap still compiles but puts the wrong view in a
     * field.
     */
    public ActivityPreviewBinding(Object _bindingComponent, View _root, int _localFieldCount, BLFrameLayout frameLayout, LayoutTitleBinding titleBinding, BLImageView leftImage, BLImageView rightImage, ImageView image, ConstraintLayout imageBackgroundLayout, TextView titleText, TextView subtitleText) {
        // imageBackgroundLayout is accepted but not stored.
        super(_bindingComponent, _root, _localFieldCount);
        this.frameLayout = frameLayout;
        this.titleBinding = titleBinding;
        // Makes this binding the container of titleBinding, so the included binding's rebind
        // requests are routed through this one rather than scheduled on their own.
        setContainedBinding(this.titleBinding);
        this.leftImage = leftImage;
        this.rightImage = rightImage;
        this.image = image;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
    }
}
