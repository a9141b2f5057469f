/*
 * A SwipeRefreshLayout that lets a gesture go as soon as it moves mainly sideways, so a
 * horizontally swiping child keeps it instead of the pull-to-refresh. The down position is
 * recorded. Once horizontal travel exceeds both the touch slop and the vertical travel, the flag
 * stays set for the rest of the gesture, and up, cancel or the next down clears it.
 */
package com.zenlano.pictureshop.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewConfiguration;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

/**
 * 解决viewpager和下拉刷新冲突
 */
public class VpSwipeRefreshLayout extends SwipeRefreshLayout {
    public float downY;
    public float downX;
    public final int touchSlop;
    public boolean isSwipingHorizontal;

    public VpSwipeRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                downY = ev.getY();
                downX = ev.getX();
                // 重置滑动状态
                isSwipingHorizontal = false;
                break;
            case MotionEvent.ACTION_MOVE:
                // 如果已经确定了滑动方向，直接返回 false
                if (isSwipingHorizontal) {
                    return false;
                }
                float moveY = ev.getY();
                float moveX = ev.getX();

                float diffX = Math.abs(moveX - downX);
                float diffY = Math.abs(moveY - downY);

                // With a slop of 16 px, a move 20 px across and 10 px down marks the gesture
                // horizontal, while 20 across and 25 down is passed on to the refresh handling.
                if (diffX > touchSlop && diffX > diffY) {// 如果横向滑动距离大于纵向滑动距离，且超过阈值，认为是左右滑动
                    isSwipingHorizontal = true;
                    return false;
                }
                break;
            case MotionEvent.ACTION_CANCEL:
                // 重置滑动状态
                isSwipingHorizontal = false;
                break;
            case MotionEvent.ACTION_UP:
                // 触摸事件结束时，重置滑动状态
                isSwipingHorizontal = false;
                break;
        }
        return super.onInterceptTouchEvent(ev);
    }
}
