/*
 * Holds typed references to the video snapshot screen's cover image, content layout, snapshot view
 * and two text buttons, plus the included title binding. Each is assigned once in the constructor
 * from values a subclass reads out of its bindings array.
 */
package com.zenlano.pictureshop.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.zenlano.pictureshop.ui.view.SnapshotshotsView;
import com.noober.background.view.BLTextView;

public abstract class ActivityVideoSnapshotsBinding extends ViewDataBinding {

    @NonNull
    public final ImageView coverImage;
    @NonNull
    public final LayoutTitleBinding titleBinding;
    @NonNull
    public final ConstraintLayout contentLayout;
    @NonNull
    public final SnapshotshotsView snapshotsView;
    @NonNull
    public final BLTextView leftText;
    @NonNull
    public final BLTextView rightText;

    /**
     * Of the twelve values passed, six are kept; close, image, layout, text, leftText and
     * rightText are dropped, and the fields leftText and rightText are filled from textView and
     * textView2 instead.
     */
    public ActivityVideoSnapshotsBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView coverImage, ImageView close, ImageView image, LayoutTitleBinding titleBinding, ConstraintLayout layout, ConstraintLayout contentLayout, SnapshotshotsView snapshotsView, TextView text, TextView leftText, TextView rightText, BLTextView textView, BLTextView textView2) {
        super(_bindingComponent, _root, _localFieldCount);
        this.coverImage = coverImage;
        this.titleBinding = titleBinding;
        // Registers this binding as the container of the title binding, so the title's rebind
        // requests go through this one.
        setContainedBinding(this.titleBinding);
        this.contentLayout = contentLayout;
        this.snapshotsView = snapshotsView;
        this.leftText = textView;
        this.rightText = textView2;
    }
}
