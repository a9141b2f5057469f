package com.noober.background.view;

import android.content.Context;
import android.util.AttributeSet;

import android.widget.LinearLayout;

/**
 * Stand-in for BackgroundLibrary's BLLinearLayout (not served here): a plain LinearLayout, so the
 * layouts that name it inflate. It reads no bl_* attributes.
 */
public class BLLinearLayout extends LinearLayout {

    public BLLinearLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
