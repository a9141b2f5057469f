package com.noober.background.view;

import android.content.Context;
import android.util.AttributeSet;

import android.widget.FrameLayout;

/**
 * Stand-in for BackgroundLibrary's BLFrameLayout (not served here): a plain FrameLayout, so the
 * layouts that name it inflate. It reads no bl_* attributes.
 */
public class BLFrameLayout extends FrameLayout {

    public BLFrameLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
