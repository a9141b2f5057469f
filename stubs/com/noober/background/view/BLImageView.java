package com.noober.background.view;

import android.content.Context;
import android.util.AttributeSet;

import android.widget.ImageView;

/**
 * Stand-in for BackgroundLibrary's BLImageView (not served here): a plain ImageView, so the
 * layouts that name it inflate. It reads no bl_* attributes.
 */
public class BLImageView extends ImageView {

    public BLImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
