/*
 * Cycles through a queue of strings in a TextSwitcher, sliding each one in with the in and out
 * animations and removing it from the queue once it is shown. Strings are added with setTextList,
 * and startScrolling posts message 2. The handler then shows one string per message 0 and
 * reschedules itself every switchDelay ms until the queue is empty, at which point it calls the
 * ExhaustedListener. Message 1 stops the cycle. The styled attributes set the delay, text size,
 * colour, line mode and gravity.
 */
package com.zenlano.pictureshop.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.widget.TextSwitcher;
import android.widget.TextView;
import android.widget.ViewSwitcher;

import com.zenlano.pictureshop.R;

import java.util.ArrayList;
import java.util.List;

/**
 * TextSwitch 滚动文本
 */
public class VerticalScrollTextView extends TextSwitcher implements ViewSwitcher.ViewFactory {

    public TextView currentTextView;
    public Context context;
    public float textSize = 12;
    public int animDuration = 3000; // ms
    public int switchDelay = 3000;

    public int gravity = Gravity.RIGHT;
    public int maxLines = 1;
    public int textColor;
    public boolean singleLine;

    public interface ExhaustedListener {
        void onExhausted();
    }

    public ExhaustedListener viewCallback;

    public ArrayList<String> textList;
    /**
     * Starts at -1 so the first increment selects index 0.
     */
    public int textIndex = -1;

    public Handler scrollHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 0:
                    // The shown string is removed, so the queue shrinks by one on each switch: for
                    // [a, b, c], indexes 0, 1 and 2 against sizes 3, 2 and 1 show a, then c, then
                    // b, and the next message finds the list empty.
                    if (textList.size() > 0) {
                        textIndex++;
                        setText(textList.get(textIndex % textList.size()));
                        textList.remove(textIndex % textList.size());
                        scrollHandler.sendEmptyMessageDelayed(0, switchDelay);
                    } else {
                        // This branch sends nothing further, so the cycle stays stopped until
                        // startScrolling is called again.
                        scrollHandler.removeMessages(0);
                        //回调
                        if (viewCallback != null)
                            viewCallback.onExhausted();
                    }
                    break;
                case 1:
                    scrollHandler.removeMessages(0);
                    break;
                case 2:
                    scrollHandler.sendEmptyMessageDelayed(0, 0L);
                    break;
            }
        }
    };

    public VerticalScrollTextView(Context context) {
        this(context, null);
    }

    public void initAnimations() {
        setFactory(this);
        setInAnimation(AnimationUtils.loadAnimation(getContext(), R.anim.scroll_text_in));
        setOutAnimation(AnimationUtils.loadAnimation(getContext(), R.anim.scroll_text_out));
    }

    public void startScrolling() {
        this.scrollHandler.sendEmptyMessage(2);
    }

    @Override
    public View makeView() {
        currentTextView = new TextView(context);
        currentTextView.setGravity(gravity);
        currentTextView.setMaxLines(maxLines);
        currentTextView.setSingleLine(singleLine);
        currentTextView.setTextColor(textColor);
        currentTextView.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
        return currentTextView;
    }

    /**
     * Only stored; views already made keep their old value until setText reapplies gravity, while
     * maxLines is applied only in makeView.
     */
    public void setGravity(int gravity) {
        this.gravity = gravity;
    }

    public void setMaxLines(int maxLines) {
        this.maxLines = maxLines;
    }

    public void setText(String text) {
        // getNextView is the hidden child that showNext brings in; the two children alternate on
        // each call.
        currentTextView = (TextView) getNextView();
        currentTextView.setGravity(gravity);
        currentTextView.setTextColor(textColor);
        currentTextView.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
        currentTextView.setText(text);
        showNext();
    }

    /**
     * Appends to the current queue, ignoring null or empty text.
     */
    public void setTextList(String text) {
        if (TextUtils.isEmpty(text)) {
            return;
        }
        this.textList.add(text);
    }

    /**
     * Replaces the queue, but a null or empty list leaves the old one as it is.
     */
    public void setTextList(List<String> textList) {
        if (textList == null || textList.size() <= 0) {
            return;
        }
        this.textList.clear();
        this.textList.addAll(textList);
    }

    public void setViewCallback(ExhaustedListener exhaustedListener) {
        this.viewCallback = exhaustedListener;
    }

    @Override
    protected void onDetachedFromWindow() {
        // The pending switches end with the view, so they hold neither it nor its screen.
        scrollHandler.removeCallbacksAndMessages(null);
        super.onDetachedFromWindow();
    }

    public VerticalScrollTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;

        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.VerticalScrollTextView);
        animDuration = typedArray.getInt(4, animDuration);
        switchDelay = typedArray.getInt(2, switchDelay);
        // Without the attribute, the default of 12 is taken as sp and converted to pixels, because
        // makeView and setText apply textSize in pixels.
        textSize = typedArray.getDimensionPixelSize(6,
                (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, textSize, getResources().getDisplayMetrics()));
        textColor = typedArray.getColor(5, Color.WHITE);
        singleLine = typedArray.getBoolean(3, false);

        // Values 1–5 map to Gravity constants; any other value is used as a raw Gravity int.
        // Without the attribute, 3 keeps the default right alignment.
        int gravityValue = typedArray.getInt(1, 3);
        gravity = gravityValue;
        if (gravityValue == 1) {
            gravity = Gravity.LEFT;
        } else if (gravityValue == 2) {
            gravity = Gravity.TOP;
        } else if (gravityValue == 3) {
            gravity = Gravity.RIGHT;
        } else if (gravityValue == 4) {
            gravity = Gravity.BOTTOM;
        } else if (gravityValue == 5) {
            gravity = Gravity.CENTER;
        }

        typedArray.recycle();

        textList = new ArrayList<>();

        // Comes last because setFactory builds the switcher's two TextViews at once through
        // makeView, which reads the values set above.
        initAnimations();
    }
}
