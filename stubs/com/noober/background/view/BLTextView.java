package com.noober.background.view;

import android.content.Context;
import android.util.AttributeSet;

import android.widget.TextView;

/**
 * Stand-in for BackgroundLibrary's BLTextView (not served here): a plain TextView, so the
 * layouts that name it inflate. It reads no bl_* attributes.
 */
public class BLTextView extends TextView {

    public BLTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
