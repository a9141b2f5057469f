/*
 * Draws and edits the crop rectangle over a CropView. resetFrame fits the image to the view with
 * the same formula CropView uses, so bounds matches CropView's imageRect, and the frame is reset
 * from it. ACTION_DOWN decides whether the gesture resizes from a corner or moves the whole frame.
 * ACTION_MOVE applies it, clamped to bounds, keeping a square when makeHead is set. getFrameRect
 * returns the frame rounded to whole pixels for CropView.getCropBitmap.
 */
package com.zenlano.pictureshop.ui.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import androidx.annotation.Nullable;

import com.blankj.utilcode.util.ConvertUtils;

/**
 * Crop frame drawn over a CropView of the same size: the image outside it is dimmed. It starts
 * as the whole fitted image (a centred square when making a head); a corner drag resizes it and
 * a drag inside moves it, always within the image.
 */
public class FrameView extends View {
    public boolean makeHead;
    public int imageWidth;
    public int imageHeight;
    /**
     * The fitted image and the frame, in view coordinates.
     */
    public RectF bounds = new RectF();
    public RectF frame = new RectF();
    public Paint shadePaint = new Paint();
    public Paint linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * A corner is hit when the finger is within this distance of it on both axes.
     */
    public int touchSize = ConvertUtils.dp2px(24);
    /**
     * Neither side may be dragged below this size.
     */
    public int minSize = ConvertUtils.dp2px(48);
    /**
     * A drag either resizes (a corner moves, the opposite corner anchorX/anchorY stays) or moves
     * the frame.
     */
    public boolean resizing;
    public boolean moving;
    public float anchorX;
    public float anchorY;
    public float lastX;
    public float lastY;

    public FrameView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        shadePaint.setColor(Color.parseColor("#99000000"));
        linePaint.setColor(Color.WHITE);
        linePaint.setStyle(Paint.Style.STROKE);
        linePaint.setStrokeWidth(ConvertUtils.dp2px(2));
    }

    public void setMakeHead(boolean makeHead) {
        this.makeHead = makeHead;
        // Changing the mode rebuilds the frame, discarding the user's edits.
        resetFrame();
    }

    public void setImageSize(int height, int width) {
        imageHeight = height;
        imageWidth = width;
        resetFrame();
    }

    public Rect getFrameRect() {
        Rect rect = new Rect();
        frame.round(rect);
        return rect;
    }

    /**
     * Runs on every size or image change and returns early until both the view size and the image
     * size are known.
     */
    public final void resetFrame() {
        if (imageWidth == 0 || imageHeight == 0 || getWidth() == 0 || getHeight() == 0) {
            return;
        }
        // Example: a 2000 x 1500 image in a 1080 x 1920 view fits at 0.54 to 1080 x 810; in head
        // mode side is 405, giving an 810 x 810 square at the centre.
        float scale = Math.min(getWidth() * 1.0F / imageWidth, getHeight() * 1.0F / imageHeight);
        float width = imageWidth * scale;
        float height = imageHeight * scale;
        bounds.set((getWidth() - width) / 2, (getHeight() - height) / 2, (getWidth() + width) / 2, (getHeight() + height) / 2);
        frame.set(bounds);
        if (makeHead) {
            float side = Math.min(width, height) / 2;
            frame.set(bounds.centerX() - side, bounds.centerY() - side, bounds.centerX() + side, bounds.centerY() + side);
        }
        invalidate();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        resetFrame();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        float x = event.getX();
        float y = event.getY();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                resizing = false;
                moving = false;
                // All four corners are tested; if two match, the last one wins and its opposite
                // corner becomes the anchor.
                for (float cornerX : new float[]{frame.left, frame.right}) {
                    for (float cornerY : new float[]{frame.top, frame.bottom}) {
                        if (Math.abs(x - cornerX) < touchSize && Math.abs(y - cornerY) < touchSize) {
                            resizing = true;
                            anchorX = cornerX == frame.left ? frame.right : frame.left;
                            anchorY = cornerY == frame.top ? frame.bottom : frame.top;
                        }
                    }
                }
                // A touch that is neither on a corner nor inside the frame returns false, so this
                // view takes no part in that gesture.
                moving = !resizing && frame.contains(x, y);
                lastX = x;
                lastY = y;
                return resizing || moving;
            case MotionEvent.ACTION_MOVE:
                if (resizing) {
                    // The finger is clamped to bounds before the offset from the anchor is taken,
                    // so a resize never leaves the image.
                    float dx = Math.max(bounds.left, Math.min(bounds.right, x)) - anchorX;
                    float dy = Math.max(bounds.top, Math.min(bounds.bottom, y)) - anchorY;
                    if (makeHead) {
                        // Head mode keeps both offsets at the smaller magnitude with their own
                        // signs; dx -200 and dy 300 become -200 and 200.
                        float side = Math.min(Math.abs(dx), Math.abs(dy));
                        dx = Math.signum(dx) * side;
                        dy = Math.signum(dy) * side;
                    }
                    // A drag that would make either side smaller than minSize leaves the frame as
                    // it was, rather than clamping it to minSize.
                    if (Math.abs(dx) >= minSize && Math.abs(dy) >= minSize) {
                        // min and max order the edges, so dragging past the anchor flips the frame
                        // to the anchor's other side.
                        frame.set(Math.min(anchorX, anchorX + dx), Math.min(anchorY, anchorY + dy),
                                Math.max(anchorX, anchorX + dx), Math.max(anchorY, anchorY + dy));
                    }
                } else if (moving) {
                    // The step is clamped so no edge crosses bounds: with frame.left 120 and
                    // bounds.left 100, a step of -50 becomes -20.
                    float dx = Math.max(bounds.left - frame.left, Math.min(bounds.right - frame.right, x - lastX));
                    float dy = Math.max(bounds.top - frame.top, Math.min(bounds.bottom - frame.bottom, y - lastY));
                    frame.offset(dx, dy);
                }
                // Moves are measured from the last event, not from the first touch.
                lastX = x;
                lastY = y;
                invalidate();
                return true;
            default:
                // Other actions, such as the finger lifting, change nothing; the flags are reset
                // at the next ACTION_DOWN.
                return true;
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // The frame is empty until resetFrame has run with real sizes, so nothing is drawn before
        // then.
        if (frame.isEmpty()) {
            return;
        }
        // Four bands shade everything outside the frame: full-width strips above and below it, and
        // side strips between its top and bottom.
        canvas.drawRect(0, 0, getWidth(), frame.top, shadePaint);
        canvas.drawRect(0, frame.bottom, getWidth(), getHeight(), shadePaint);
        canvas.drawRect(0, frame.top, frame.left, frame.bottom, shadePaint);
        canvas.drawRect(frame.right, frame.top, getWidth(), frame.bottom, shadePaint);
        canvas.drawRect(frame, linePaint);
    }
}
