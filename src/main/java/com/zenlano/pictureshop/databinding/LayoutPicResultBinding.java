/*
 * Holds typed references for the edit screen's result page. These are a compare view, a resolution
 * block with two text views, a cartoon style container with a list frame, and four TextView
 * buttons. A subclass passes the ten views in, and the constructor stores them in final fields
 * after handing the first three arguments to ViewDataBinding.
 */
package com.zenlano.pictureshop.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.zenlano.pictureshop.ui.view.ImageSeekBar;

/**
 * Result page of the edit screen: the before/after compare view, the resolution line (enlarge),
 * the cartoon style list (toCartoon) and the close, share and save buttons.
 */
public abstract class LayoutPicResultBinding extends ViewDataBinding {
    /**
     * btnClose, btnSave, btnSaveResult and btnShare are all TextView, and each is filled from its
     * own slot. The field name alone does not say which layout id backs it.
     */
    @NonNull
    public final TextView btnClose;
    @NonNull
    public final TextView btnSave;
    @NonNull
    public final TextView btnSaveResult;
    @NonNull
    public final TextView btnShare;
    @NonNull
    public final FrameLayout cartoonListLayout;
    @NonNull
    public final LinearLayout cartoonStyleLayout;
    /**
     * An ImageSeekBar, the project's compare widget, is stored as given.
     */
    @NonNull
    public final ImageSeekBar compareView;
    @NonNull
    public final LinearLayout resolutionLayout;
    @NonNull
    public final TextView tvOriginalResolution;
    @NonNull
    public final TextView tvResultResolution;

    /**
     * The parameters are alphabetical by field name, which differs from both layout order and slot
     * order. Six of the ten are TextView or LinearLayout, so a swapped argument of the same type
     * is accepted silently.
     */
    public LayoutPicResultBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView btnClose, TextView btnSave, TextView btnSaveResult, TextView btnShare, FrameLayout cartoonListLayout, LinearLayout cartoonStyleLayout, ImageSeekBar compareView, LinearLayout resolutionLayout, TextView tvOriginalResolution, TextView tvResultResolution) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnClose = btnClose;
        this.btnSave = btnSave;
        this.btnSaveResult = btnSaveResult;
        this.btnShare = btnShare;
        this.cartoonListLayout = cartoonListLayout;
        this.cartoonStyleLayout = cartoonStyleLayout;
        this.compareView = compareView;
        this.resolutionLayout = resolutionLayout;
        this.tvOriginalResolution = tvOriginalResolution;
        this.tvResultResolution = tvResultResolution;
    }
}
