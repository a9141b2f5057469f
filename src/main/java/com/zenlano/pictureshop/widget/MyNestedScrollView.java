/*
 * A NestedScrollView whose onInterceptTouchEvent always returns false, so a touch that a child
 * takes is never pulled away from it to scroll. Each constructor also turns on fill-viewport,
 * which stretches short content to the viewport height.
 */
package com.zenlano.pictureshop.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;

public class MyNestedScrollView extends NestedScrollView {

    public MyNestedScrollView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setFillViewport(true);
    }

    public MyNestedScrollView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        setFillViewport(true);
    }

    public MyNestedScrollView(@NonNull Context context) {
        super(context);
        setFillViewport(true);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        return false;
    }
}
