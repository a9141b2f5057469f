/*
 * Holds typed references to the privacy screen's frame, image, root LinearLayout and two text
 * views. The constructor stores them once from values a subclass reads out of its bindings array;
 * the RelativeLayout passed as layout is not kept.
 */
package com.zenlano.pictureshop.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class ActivityPrivacyBinding extends ViewDataBinding {

    @NonNull
    public final FrameLayout frameLayout;
    @NonNull
    public final ImageView imageView;
    @NonNull
    public final LinearLayout linearLayout;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final TextView descriptionText;

    /**
     * There is no included binding, so nothing is registered with setContainedBinding; the
     * subclass passes its root view in as linearLayout.
     */
    public ActivityPrivacyBinding(Object _bindingComponent, View _root, int _localFieldCount, FrameLayout frameLayout, ImageView imageView, RelativeLayout layout, LinearLayout linearLayout, TextView titleText, TextView descriptionText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.frameLayout = frameLayout;
        this.imageView = imageView;
        this.linearLayout = linearLayout;
        this.titleText = titleText;
        this.descriptionText = descriptionText;
    }

}
