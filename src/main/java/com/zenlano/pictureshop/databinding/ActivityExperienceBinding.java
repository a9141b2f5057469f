/*
 * Abstract binding that only stores the views and included bindings its subclass hands in, with no
 * binding logic of its own. Every field is final and set once here, so the subclass must resolve
 * each view before calling this constructor.
 */
package com.zenlano.pictureshop.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Trial screen binding: the title and result layouts are included; the two sample pictures, the
 * action button and the frame for the tool panel are looked up by id.
 */
public abstract class ActivityExperienceBinding extends ViewDataBinding {
    @NonNull
    public final FrameLayout contentFrame;
    @NonNull
    public final ImageView imageFirst;
    @NonNull
    public final ImageView imageSecond;
    @NonNull
    public final LayoutPicResultExBinding layoutPicResultEx;
    @NonNull
    public final LayoutTitleBinding layoutTitle;
    @NonNull
    public final TextView textAction;

    /**
     * The argument order is fixed here, and the subclass must pass its slots in this same order:
     * frame, two images, result binding, title binding, text.
     */
    public ActivityExperienceBinding(Object _bindingComponent, View _root, int _localFieldCount, FrameLayout contentFrame, ImageView imageFirst, ImageView imageSecond, LayoutPicResultExBinding layoutPicResultEx, LayoutTitleBinding layoutTitle, TextView textAction) {
        super(_bindingComponent, _root, _localFieldCount);
        this.contentFrame = contentFrame;
        this.imageFirst = imageFirst;
        this.imageSecond = imageSecond;
        this.layoutPicResultEx = layoutPicResultEx;
        // Each included binding is registered right after its field is assigned.
        setContainedBinding(this.layoutPicResultEx);
        this.layoutTitle = layoutTitle;
        setContainedBinding(this.layoutTitle);
        this.textAction = textAction;
    }
}
