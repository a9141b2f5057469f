/*
 * Exposes the about page's only bound view, an included title bar binding, as a final field.
 */
package com.zenlano.pictureshop.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * The about-app page: only the included title bar.
 */
public abstract class ActivityMoreBinding extends ViewDataBinding {
    @NonNull
    public final LayoutTitleBinding layoutTitle;

    public ActivityMoreBinding(Object _bindingComponent, View _root, int _localFieldCount, LayoutTitleBinding layoutTitle) {
        super(_bindingComponent, _root, _localFieldCount);
        this.layoutTitle = layoutTitle;
        // Makes this binding the container of the title binding, so a rebind the title requests
        // goes through this binding.
        setContainedBinding(this.layoutTitle);
    }
}
