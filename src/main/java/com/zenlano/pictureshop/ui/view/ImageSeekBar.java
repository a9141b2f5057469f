/*
 * A before/after comparison view: the before bitmap is drawn left of a vertical split line and the
 * after bitmap right of it, with a thumb image near the bottom on the line. setBitmaps keeps the
 * given bitmaps as sources and fits copies to the view size, and onSizeChanged refits them from
 * those sources. updateRects turns the split x into source and destination rectangles and
 * invalidates, and onDraw paints from them. Each setBitmaps call and each size change runs a 1.5 s
 * linear sweep of the split across the view; pressing the thumb and dragging moves the split by
 * hand.
 */
package com.zenlano.pictureshop.ui.view;

import android.animation.Animator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.LinearInterpolator;

import androidx.annotation.Nullable;

import com.blankj.utilcode.util.ConvertUtils;

public class ImageSeekBar extends View {
    /**
     * The fitted copies that are actually drawn. They are null until setBitmaps runs.
     */
    public Bitmap beforeBitmap;
    public Bitmap afterBitmap;
    /**
     * The bitmaps as set; each size change fits a new copy from these, not from an earlier copy.
     */
    public Bitmap beforeSource;
    public Bitmap afterSource;
    /**
     * Decoded once in initResources. Its size sets both the drawn thumb and the area that starts a
     * drag.
     */
    public Bitmap thumbBitmap;
    /**
     * Shared by both scale methods and reset before each use.
     */
    public Matrix matrix = new Matrix();
    /**
     * The after bitmap's part from the split column to its right edge, and where that part lands
     * in the view.
     */
    public Rect afterSrcRect = new Rect();
    public Rect afterDstRect = new Rect();
    /**
     * The before bitmap's part from its left edge up to the split column.
     */
    public Rect beforeSrcRect = new Rect();
    public Rect beforeDstRect = new Rect();
    public RectF thumbBounds = new RectF();
    public Paint linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * Split x in view pixels. moveTo clamps it to 0..getWidth(), and the animator steps it over
     * the same range.
     */
    public int position = 0;
    /**
     * Set in onSizeChanged, so it is 0 until the first layout. The line and the thumb are placed
     * from it.
     */
    public int viewHeight = 0;

    /**
     * Replaces beforeBitmap with a copy of beforeSource scaled to fit w×h at its aspect ratio. For example,
     * 2000×1000 into 1000×800 gives min(0.8, 0.5) = 0.5. It does nothing while the size is 0 or
     * there is no bitmap.
     */
    public final void scaleBeforeBitmap(int w, int h) {
        if (w > 0 && h > 0 && beforeBitmap != null) {
            // Starting again from the source keeps repeated size changes from compounding loss of
            // quality.
            beforeBitmap = beforeSource;
            matrix.reset();
            float scale = Math.min(h * 1.0F / beforeBitmap.getHeight(), w * 1.0F / beforeBitmap.getWidth());
            float dx = (w - beforeBitmap.getWidth()) / 2;
            float dy = (h - beforeBitmap.getHeight()) / 2;
            matrix.setTranslate(0, 0);
            // Scales about the bitmap's centre. createBitmap drops the translation, so the result
            // is the source size times scale: 2000×1000 at 0.5 becomes 1000×500.
            matrix.setScale(scale, scale, beforeBitmap.getWidth() / 2, beforeBitmap.getHeight() / 2);
            matrix.postTranslate(dx, dy);
            beforeBitmap = Bitmap.createBitmap(beforeBitmap, 0, 0, beforeBitmap.getWidth(), beforeBitmap.getHeight(), matrix, true);
        }
    }

    /**
     * Same fitting as scaleBeforeBitmap, applied to the after side.
     */
    public final void scaleAfterBitmap(int w, int h) {
        if (w > 0 && h > 0 && afterBitmap != null) {
            afterBitmap = afterSource;
            matrix.reset();
            float scale = Math.min(h * 1.0F / afterBitmap.getHeight(), w * 1.0F / afterBitmap.getWidth());
            float dx = (w - afterBitmap.getWidth()) / 2;
            float dy = (h - afterBitmap.getHeight()) / 2;
            matrix.setTranslate(0, 0);
            matrix.setScale(scale, scale, afterBitmap.getWidth() / 2, afterBitmap.getHeight() / 2);
            matrix.postTranslate(dx, dy);
            afterBitmap = Bitmap.createBitmap(afterBitmap, 0, 0, afterBitmap.getWidth(), afterBitmap.getHeight(), matrix, true);
        }
    }

    public final boolean handleTouch(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // Rebuilds the thumb bounds the same way onDraw places the thumb: centred on the
                // split, with its bottom 12dp above the view's bottom.
                thumbBounds.set(position - thumbBitmap.getWidth() / 2,
                        viewHeight - ConvertUtils.dp2px(12) - thumbBitmap.getHeight(),
                        position + thumbBitmap.getWidth() / 2,
                        viewHeight - ConvertUtils.dp2px(12));
                // Returning true on ACTION_DOWN claims the gesture so the moves arrive.
                // Returning false outside the thumb means no drag follows.
                if (thumbBounds.contains(event.getX(), event.getY())) return true;
                break;
            // ACTION_MOVE moves the split to the finger.
            case MotionEvent.ACTION_MOVE:
                return moveTo(event);
        }
        return false;
    }

    public final boolean moveTo(MotionEvent event) {
        // Clamping keeps the split inside the view: an x of -5 becomes 0, and an x past the right
        // edge becomes getWidth().
        position = (int) event.getX();
        if (position < 0) position = 0;
        if (position > getWidth()) position = getWidth();
        updateRects();
        // Always true, so the rest of the drag keeps arriving.
        return true;
    }

    public final void initResources() {
        thumbBitmap = BitmapFactory.decodeResource(getContext().getResources(), 2131165674);
        // The split line is 2dp wide and white.
        linePaint.setStrokeWidth(ConvertUtils.dp2px(2));
        linePaint.setColor(Color.parseColor("#FFFFFF"));
    }

    public ImageSeekBar(Context context) {
        super(context);
        initResources();
    }

    public ImageSeekBar(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initResources();
    }

    public ImageSeekBar(Context context, @Nullable AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initResources();
    }

    // 更新 Rect 的值
    public final void updateRects() {
        if (afterBitmap != null && beforeBitmap != null) {
            // Each bitmap is drawn at its size, centred in the view; the split x becomes its
            // column there, kept within the bitmap.
            int left = (getWidth() - afterBitmap.getWidth()) / 2, top = (getHeight() - afterBitmap.getHeight()) / 2;
            // Worked example: a view 1080 wide with a bitmap 1000 wide gives left = 40. A position
            // of 540 gives x = 500, a position of 20 clamps to 0, and a position of 1060 clamps to
            // 1000.
            int x = Math.max(0, Math.min(position - left, afterBitmap.getWidth()));
            afterSrcRect.set(x, 0, afterBitmap.getWidth(), afterBitmap.getHeight());
            afterDstRect.set(left + x, top, left + afterBitmap.getWidth(), top + afterBitmap.getHeight());
            left = (getWidth() - beforeBitmap.getWidth()) / 2;
            top = (getHeight() - beforeBitmap.getHeight()) / 2;
            x = Math.max(0, Math.min(position - left, beforeBitmap.getWidth()));
            beforeSrcRect.set(0, 0, x, beforeBitmap.getHeight());
            beforeDstRect.set(left, top, left + x, top + beforeBitmap.getHeight());
            // Runs only when both bitmaps are set; otherwise the rectangles and the drawing stay
            // as they were.
            invalidate();
        }
    }

    // 设置图片并处理缩放
    public void setBitmaps(Bitmap afterBitmap, Bitmap beforeBitmap) {
        // The sources are kept so that each later size change fits from the originals.
        this.afterBitmap = afterSource = afterBitmap;
        this.beforeBitmap = beforeSource = beforeBitmap;
        // Before layout the width and height are 0, so both fits are skipped and the raw bitmaps
        // are used until onSizeChanged fits them.
        scaleAfterBitmap(getWidth(), getHeight());
        scaleBeforeBitmap(getWidth(), getHeight());
        updateRects();
        startAnimation();
    }

    public final void startAnimation() {
        // Sweeps the split from 0 to the current width. Before layout the width is 0, so the split
        // stays at 0.
        ValueAnimator moveAnim = ValueAnimator.ofInt(0, getWidth());
        moveAnim.setDuration(1500);
        moveAnim.setInterpolator(new LinearInterpolator());
        moveAnim.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator m) {
                // Each frame moves the split and rebuilds the rectangles, and updateRects
                // invalidates the view.
                position = (int) m.getAnimatedValue();
                updateRects();
            }
        });
        // All four callbacks are empty, so nothing happens when the sweep starts, ends, is
        // cancelled or repeats.
        moveAnim.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {
            }

            @Override
            public void onAnimationEnd(Animator animation) {
            }

            @Override
            public void onAnimationCancel(Animator animation) {
            }

            @Override
            public void onAnimationRepeat(Animator animation) {
            }
        });
        moveAnim.start();
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // The after image is drawn first and the before image's left part is painted over it; the
        // line and thumb go on top.
        if (afterBitmap != null) canvas.drawBitmap(afterBitmap, afterSrcRect, afterDstRect, null);
        if (beforeBitmap != null)
            canvas.drawBitmap(beforeBitmap, beforeSrcRect, beforeDstRect, null);
        if (thumbBitmap != null) {
            canvas.drawLine(position, 0, position, viewHeight, linePaint);
            // The thumb is drawn at its own pixel size at the same spot that handleTouch tests.
            Rect thumbSrcRect = new Rect(0, 0, thumbBitmap.getWidth(), thumbBitmap.getHeight());
            Rect thumbDstRect = new Rect(position - thumbBitmap.getWidth() / 2,
                    viewHeight - ConvertUtils.dp2px(12) - thumbBitmap.getHeight(),
                    position + thumbBitmap.getWidth() / 2,
                    viewHeight - ConvertUtils.dp2px(12));
            canvas.drawBitmap(thumbBitmap, thumbSrcRect, thumbDstRect, null);
        }
    }

    @Override
    public void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // The height is stored before fitting so the line and thumb use the new size.
        viewHeight = h;
        scaleAfterBitmap(w, h);
        scaleBeforeBitmap(w, h);
        invalidate();
        // Every size change restarts the sweep from the left edge.
        startAnimation();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        return handleTouch(event);
    }
}
