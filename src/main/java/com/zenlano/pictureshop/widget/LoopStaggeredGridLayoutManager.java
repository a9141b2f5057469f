package com.zenlano.pictureshop.widget;

import android.content.Context;
import android.graphics.PointF;
import android.util.AttributeSet;
import android.util.DisplayMetrics;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearSmoothScroller;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

/**
 * recyclerview 循环平滑滚动处理
 */
public class LoopStaggeredGridLayoutManager extends StaggeredGridLayoutManager {

    /**
     * Milliseconds per pixel returned to the scroller, so a larger value scrolls slower.
     */
    public float scrollSpeed = 0.001f;
    public Context context;

    /**
     * Creates a StaggeredGridLayoutManager with given parameters.
     *
     * @param context      Current context, will be used to access resources.
     * @param attrs        AttributeSet passed into the view constructor.
     * @param defStyleAttr An attribute in the current theme that contains a default style.
     * @param defStyleRes  A resource ID of the default style.
     */
    public LoopStaggeredGridLayoutManager(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        this.context = context;

    }

    public LoopStaggeredGridLayoutManager(Context context, int spanCount, int orientation) {
        super(spanCount, orientation);
        this.context = context;
    }

    /**
     * The speed scales with density. At density 3 this gives 9 ms per pixel, so 1000 px takes 9 s.
     */
    public void updateScrollSpeed() {
        // 获取设备屏幕密度
        float density = context.getResources().getDisplayMetrics().density;

        // 设置新的滚动速度
        scrollSpeed = density * 3;
    }

    @Override
    public void smoothScrollToPosition(RecyclerView recyclerView, RecyclerView.State state, int position) {
        // 创建居中的平滑滚动器
        LinearSmoothScroller smoothScroller = new CenterSmoothScroller(recyclerView.getContext());

        // 位置为 0 时滚动到最后一个子项
        smoothScroller.setTargetPosition(position == 0 ? recyclerView.getLayoutManager().getItemCount() - 1 : position);

        // 执行平滑滚动
        startSmoothScroll(smoothScroller);
    }

    public class CenterSmoothScroller extends LinearSmoothScroller {

        public CenterSmoothScroller(Context context) {
            super(context);
        }

        @Override
        public int getVerticalSnapPreference() {
            return SNAP_TO_START; // 对齐起始位置
        }

        /**
         * This ignores snapPreference and always centres the item. For example, box 0–1000 and
         * view 100–300 give 500 − 200 = 300 px.
         */
        @Override
        public int calculateDtToFit(int viewStart, int viewEnd, int boxStart, int boxEnd, int snapPreference) {
            // 计算滚动距离，使得子项居中
            return (boxStart + (boxEnd - boxStart) / 2) - (viewStart + (viewEnd - viewStart) / 2);
        }

        @Override
        public float calculateSpeedPerPixel(DisplayMetrics displayMetrics) {
            return scrollSpeed;
        }

        @Nullable
        @Override
        public PointF computeScrollVectorForPosition(int targetPosition) {
            // Delegates to the staggered grid so the scroller knows its direction before the
            // target is laid out.
            return LoopStaggeredGridLayoutManager.this.computeScrollVectorForPosition(targetPosition);
        }
    }
}
