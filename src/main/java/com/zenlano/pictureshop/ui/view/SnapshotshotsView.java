/*
 * Shows a horizontal strip of thumbnails sampled from a video with a draggable vertical line over
 * it, and passes frames to a FrameCallback. setVideoUrl reads the duration, delivers the middle
 * frame from a worker thread, then posts restartExtraction, which drives the handler to decode one
 * thumbnail per message until frameCount is reached. onDraw paints the collected frames and then
 * the line at cursorX. Touch handling moves cursorX and, when the finger lifts, maps it to a time
 * and decodes that frame. The worker thread and the handler share the retriever, and
 * releaseRetriever and extractFrame both lock on the view.
 */
package com.zenlano.pictureshop.ui.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.media.MediaMetadataRetriever;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.blankj.utilcode.util.ConvertUtils;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * 视频截图选择
 */
public class SnapshotshotsView extends View {

    public FrameCallback callback;

    public RectF thumbRect = new RectF();
    public Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    // 截图手指线位置
    public int cursorX = 0;
    // 抽帧数量
    public int frameCount = 8;
    // 抽帧索引
    public int frameIndex = 0;
    // 视频总时长
    public String durationText;
    public long durationMs;


    /**
     * Reused on every draw so onDraw allocates no Rect per frame.
     */
    public Rect srcRect = new Rect();
    public Rect dstRect = new Rect();

    public int frameWidth = ConvertUtils.dp2px(41);
    // 线宽
    public int strokeWidth;
    // 截图显示
    public List<Bitmap> frames;
    public int padding = ConvertUtils.dp2px(3);
    /**
     * 视频读取
     */
    public MediaMetadataRetriever retriever;

    private int dp64 = ConvertUtils.dp2px(64);

    public SnapshotshotsView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initialize();
    }

    public SnapshotshotsView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initialize();
    }


    public SnapshotshotsView(Context context) {
        super(context);
        initialize();
    }

    /**
     * Queued extraction messages and the posted restart are dropped first, and the retriever is
     * let go, so neither the handler nor the worker thread reads frames from a released one.
     */
    public synchronized void releaseRetriever() {
        handler.removeCallbacksAndMessages(null);
        // 释放资源
        if (retriever != null) {
            try {
                retriever.release();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        retriever = null;
    }

    public interface FrameCallback {
        void onFrame(Bitmap frame);
    }

    public void setCallBack(FrameCallback callback) {
        this.callback = callback;
    }

    /**
     * A null or empty URL skips setDataSource and reads whatever source was set before. If the
     * duration is missing or not a number, parseLong throws and the exception is logged, so no
     * frames are extracted.
     */
    public void setVideoUrl(String videoUrl) {
        try {
            if (!TextUtils.isEmpty(videoUrl)) {
                retriever.setDataSource(videoUrl);
            }

            durationText = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION);
            durationMs = Long.parseLong(durationText);

            // The middle frame is read on this background thread, so onFrame is called off the
            // thread that owns the view. restartExtraction then runs on the handler's thread,
            // where the strip is drawn.
            new Thread(new Runnable() {
                @Override
                public void run() {
                    //默认抽取中间帧
                    if (callback != null)
                        callback.onFrame(extractFrame(durationMs / 2));

                    //触发抽取器-线程
                    handler.post(SnapshotshotsView.this::restartExtraction);
                }
            }).start();

        } catch (Exception ex) {
            Log.e("SnapshotshotsView", "MediaMetadataRetriever exception " + ex);
        }
    }

    public Handler handler = new Handler() {
        @Override
        public void handleMessage(@NonNull Message msg) {
            // Integer division sets the spacing: 8000 ms over 8 frames gives 1000 ms, so frames 0
            // to 6 are taken at 0 to 6000 ms and the last one, adjusted below, at 8000 ms rather
            // than 7000.
            long interval = durationMs / frameCount;
            //开始抽帧时间
            long offset = 0;
            long frameTime = offset + interval * frameIndex;
            //最后一帧细调
            if (frameIndex == frameCount - 1) {
                frameTime = durationMs;
            }
            // A frame that can't be decoded leaves no slot.
            Bitmap frame = extractFrame(frameTime);
            if (frame != null) frames.add(frame);
            invalidate();

            //抽取下一帧
            frameIndex++;
            // Each message decodes one frame and queues the next, so the strip fills one thumbnail
            // per message with a redraw between; the chain stops once frameIndex reaches
            // frameCount.
            if (frameIndex < frameCount) {
                handler.sendEmptyMessage(1);
            }
        }
    };

    public final synchronized Bitmap extractFrame(long frameTime) {
        // getFrameAtTime expects microseconds, hence the multiplication by 1000. OPTION_CLOSEST
        // picks the nearest frame, not only a sync frame. A released retriever gives no frame.
        return retriever == null ? null : retriever.getFrameAtTime(frameTime * 1000, MediaMetadataRetriever.OPTION_CLOSEST);
    }

    /**
     * 遍历每一帧进行显示
     */
    public final void drawFrames(Canvas canvas) {
        if (frames.isEmpty()) {
            return;
        }

        for (int index = 0; index < frames.size(); index++) {
            Bitmap frame = frames.get(index);
            srcRect.set(0, 0, frame.getWidth(), frame.getHeight());
            // Slots of frameWidth sit side by side from the left edge, inset by padding at top and
            // bottom. Each bitmap is scaled to its slot, and the view width is not consulted.
            dstRect.set(index * frameWidth, padding, index * frameWidth + frameWidth, getHeight() - padding);
            canvas.drawBitmap(frame, srcRect, dstRect, null);
        }
    }

    public final void restartExtraction() {
        frames.clear();
        frameIndex = 0;
        handler.sendEmptyMessage(1);
    }

    public final boolean handleTouch(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // The hit area spans strokeWidth on each side of the line. Returning false on a
                // down outside it means the view gets no further events of that gesture, so only a
                // drag that starts on the line moves it.
                thumbRect.set(cursorX - strokeWidth, 0, cursorX + strokeWidth, getHeight());
                if (thumbRect.contains(event.getX(), event.getY())) {
                    return true;
                }
                return false;
            case MotionEvent.ACTION_MOVE:
                return moveCursor(event);
            case MotionEvent.ACTION_UP:
                if (callback != null) {
                    // The line position maps linearly to time: width 1000 px, cursorX 250 and 8000
                    // ms give the frame at 2000 ms. durationMs is long, so the product is computed
                    // in long.
                    callback.onFrame(extractFrame(cursorX * durationMs / getWidth()));
                }
                break;
        }
        return false;
    }

    /**
     * 移动手指线到指定位置
     *
     * @param event 事件
     */
    public final boolean moveCursor(MotionEvent event) {
        // Clamped to half a stroke from either edge so the whole line stays in view: with
        // strokeWidth 18 px and width 1000, x = -5 becomes 9 and x = 1200 becomes 991.
        cursorX = (int) event.getX();
        if (cursorX < 0 + strokeWidth / 2) {
            cursorX = 0 + strokeWidth / 2;
        }

        if (cursorX > getWidth() - strokeWidth / 2) {
            cursorX = getWidth() - strokeWidth / 2;
        }
        invalidate();
        return true;
    }

    public final void initialize() {
        frames = new ArrayList<>();
        retriever = new MediaMetadataRetriever();

        strokeWidth = ConvertUtils.dp2px(6);

        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(strokeWidth);
        paint.setStrokeCap(Paint.Cap.ROUND);
        paint.setColor(Color.parseColor("#4136F2"));

        // getWidth is still 0 during construction, so this gives 0; onSizeChanged centres the line
        // once the size is known.
        cursorX = getWidth() / 2;
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        drawFrames(canvas);

        // 手指拖动线
        canvas.drawLine(cursorX, 0, cursorX, getHeight(), paint);
    }

    @Override
    public void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);

        cursorX = w / 2;
        invalidate();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        return handleTouch(event);
    }
}
