/*
 * Declares the typed view references for a feature page: preview and loading images, a sample
 * image, a spec area, top, video and seek containers, two seek bars, intro texts, a start button,
 * a vip view and a video player. An included title bar binding is stored too. A subclass passes
 * every view through one long constructor, which stores most of them in final fields and registers
 * the title binding as contained. BLImageView and BLTextView come from the com.noober.background
 * library.
 */
package com.zenlano.pictureshop.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.VideoView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.noober.background.view.BLImageView;
import com.noober.background.view.BLTextView;

/**
 * Feature landing page binding with an included title layout. The parameters follow the order
 * ActivityPictureShopBindingImpl passes them; specLabel, ageHint, compareLabel and introHeading
 * are fixed labels and get no field.
 */
public abstract class ActivityPictureShopBinding extends ViewDataBinding {
    @NonNull
    public final ImageView viewEffect;
    @NonNull
    public final ImageView viewLoading;
    @NonNull
    public final BLImageView ivSample;
    /**
     * This is a child binding, not a View, and it shares this binding's rebind path after
     * setContainedBinding in the constructor.
     */
    @NonNull
    public final LayoutTitleBinding titleBar;
    @NonNull
    public final LinearLayout layoutSpec;
    @NonNull
    public final ConstraintLayout layoutTop;
    @NonNull
    public final ConstraintLayout layoutVideo;
    @NonNull
    public final ConstraintLayout layoutSeek;
    /**
     * Both seekBar and progressCompare are SeekBar instances, so either one takes user drags.
     */
    @NonNull
    public final SeekBar seekBar;
    @NonNull
    public final SeekBar progressCompare;
    @NonNull
    public final TextView tvIntro1;
    @NonNull
    public final TextView tvIntro2;
    @NonNull
    public final TextView tvIntro3;
    @NonNull
    public final BLTextView btnStart;
    @NonNull
    public final TextView tvIntro4;
    @NonNull
    public final TextView tvSelectedSpec;
    @NonNull
    public final TextView tvSpecDetails;
    /**
     * Typed as BLTextView, so it is a text view, not a container.
     */
    @NonNull
    public final BLTextView layoutVip;
    @NonNull
    public final VideoView videoView;

    /**
     * The arguments are matched by position only. Many parameters share a type, such as ten
     * TextView and three BLTextView parameters, so an argument shifted by one is accepted without
     * a cast error and lands on the wrong field. The view parameters that have no field are
     * accepted here and then dropped.
     */
    public ActivityPictureShopBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView viewEffect, ImageView viewLoading, BLImageView ivSample, LayoutTitleBinding titleBar, LinearLayout layoutSpec, ConstraintLayout layoutTop, ConstraintLayout layoutVideo, ConstraintLayout layoutSeek, SeekBar seekBar, SeekBar progressCompare, TextView tvIntro1, TextView tvIntro2, TextView tvIntro3, BLTextView btnStart, TextView tvIntro4, TextView tvSelectedSpec, TextView tvSpecDetails, TextView specLabel, BLTextView layoutVip, TextView ageHint, BLTextView compareLabel, TextView introHeading, VideoView videoView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.viewEffect = viewEffect;
        this.viewLoading = viewLoading;
        this.ivSample = ivSample;
        this.titleBar = titleBar;
        // Registers this binding as the title's container, so the field must be set first.
        setContainedBinding(this.titleBar);
        this.layoutSpec = layoutSpec;
        this.layoutTop = layoutTop;
        this.layoutVideo = layoutVideo;
        this.layoutSeek = layoutSeek;
        this.seekBar = seekBar;
        this.progressCompare = progressCompare;
        this.tvIntro1 = tvIntro1;
        this.tvIntro2 = tvIntro2;
        this.tvIntro3 = tvIntro3;
        this.btnStart = btnStart;
        this.tvIntro4 = tvIntro4;
        this.tvSelectedSpec = tvSelectedSpec;
        this.tvSpecDetails = tvSpecDetails;
        this.layoutVip = layoutVip;
        this.videoView = videoView;
    }
}
