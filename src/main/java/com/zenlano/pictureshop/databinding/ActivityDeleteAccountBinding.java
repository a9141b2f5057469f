/*
 * Base binding for the delete-account screen; it keeps the back image, the BLImageView icon and
 * the BLTextView confirm button as fields. BLImageView and BLTextView come from the noober
 * background library. The constructor also receives a RelativeLayout and a title TextView, which
 * it does not store.
 */
package com.zenlano.pictureshop.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.noober.background.view.BLImageView;
import com.noober.background.view.BLTextView;

public abstract class ActivityDeleteAccountBinding extends ViewDataBinding {
    @NonNull
    public final ImageView backImage;
    @NonNull
    public final BLImageView iconImage;
    @NonNull
    public final BLTextView confirmButton;

    public ActivityDeleteAccountBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView backImage, BLImageView iconImage, RelativeLayout layout, BLTextView confirmButton, TextView titleText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.backImage = backImage;
        this.iconImage = iconImage;
        this.confirmButton = confirmButton;
    }
}
