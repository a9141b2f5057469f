/*
 * Base binding for the about-us screen; it exposes the logo image and the title text views. The
 * constructor accepts six views but keeps only these two as fields, so the others can only be
 * reached through the view tree.
 */
package com.zenlano.pictureshop.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class ActivityAboutUsBinding extends ViewDataBinding {
    @NonNull
    public final ImageView logoImage;
    @NonNull
    public final TextView titleText;

    public ActivityAboutUsBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView logoImage, ImageView settingImage, RelativeLayout layout, TextView nameText, TextView slogan, TextView titleText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.logoImage = logoImage;
        this.titleText = titleText;
    }
}
