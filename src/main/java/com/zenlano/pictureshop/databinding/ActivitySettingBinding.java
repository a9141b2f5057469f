/*
 * Holds typed references to the settings screen's back button, three item rows and version label,
 * each stored once from views a subclass reads out of its bindings array.
 */
package com.zenlano.pictureshop.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.noober.background.view.BLRelativeLayout;
import com.noober.background.view.BLTextView;

public abstract class ActivitySettingBinding extends ViewDataBinding {

    @NonNull
    public final ImageView backButton;
    @NonNull
    public final BLRelativeLayout firstItem;
    @NonNull
    public final BLRelativeLayout secondItem;
    @NonNull
    public final BLRelativeLayout thirdItem;
    @NonNull
    public final BLTextView versionText;

    /**
     * Parameter order is fixed by the subclass call, which passes bindings slots 2, 4, 1, 3, 6, 5
     * and 7 in that order; changing either side puts the wrong view in a field.
     */
    public ActivitySettingBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView backButton, ImageView removeAdsImage, RelativeLayout layout, BLRelativeLayout firstItem, BLRelativeLayout secondItem, BLRelativeLayout thirdItem, BLTextView versionText) {
        // removeAdsImage and layout are accepted but not stored; five fields are kept.
        super(_bindingComponent, _root, _localFieldCount);
        this.backButton = backButton;
        this.firstItem = firstItem;
        this.secondItem = secondItem;
        this.thirdItem = thirdItem;
        this.versionText = versionText;
    }
}
