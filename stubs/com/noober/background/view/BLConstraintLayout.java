package com.noober.background.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.constraintlayout.widget.ConstraintLayout;

/**
 * Stand-in for BackgroundLibrary's BLConstraintLayout (not served here): a plain
 * ConstraintLayout, so the layouts that name it inflate. It reads no bl_* attributes.
 */
public class BLConstraintLayout extends ConstraintLayout {

    public BLConstraintLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
