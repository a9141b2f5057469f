package com.noober.background.view;

import android.content.Context;
import android.util.AttributeSet;

import android.widget.RelativeLayout;

/**
 * Stand-in for BackgroundLibrary's BLRelativeLayout (not served here): a plain
 * RelativeLayout, so the layouts that name it inflate. It reads no bl_* attributes.
 */
public class BLRelativeLayout extends RelativeLayout {

    public BLRelativeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
