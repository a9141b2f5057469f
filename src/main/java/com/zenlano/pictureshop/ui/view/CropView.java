/*
 * Decodes a photo from a file path, keeping its long side within MAX_SIZE, and turns it upright by
 * its EXIF rotation. It then scales the photo to fit the view, centred, and remembers where it
 * lands in imageRect. A FrameView of the same size lies over it, and getCropBitmap maps that
 * frame's view rectangle back to bitmap pixels. rotate turns the bitmap and tells the sibling
 * FrameView the new image size, which resets its frame. Because fitImage needs a laid-out view,
 * onSizeChanged repeats it once the size is known.
 */
package com.zenlano.pictureshop.ui.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.exifinterface.media.ExifInterface;

import java.io.IOException;

/**
 * Shows the photo to crop, upright by its EXIF orientation and fitted into the view, and cuts the
 * part under the FrameView lying over it.
 */
public class CropView extends View {
    /**
     * Photos are decoded at most this many pixels on the long side.
     */
    public static final int MAX_SIZE = 2048;
    public Bitmap bitmap;
    /**
     * The fitted image in view coordinates.
     */
    public RectF imageRect = new RectF();
    public Paint paint = new Paint(Paint.FILTER_BITMAP_FLAG);

    public CropView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public void setFilePath(String filePath) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(filePath, options);
        options.inSampleSize = 1;
        // The sample size doubles until the long side fits; a 5000 x 3000 photo tries 1 (5000),
        // then 2 (2500), then 4 (1250), and is decoded at 1250 x 750.
        while (Math.max(options.outWidth, options.outHeight) / options.inSampleSize > MAX_SIZE) {
            options.inSampleSize *= 2;
        }
        options.inJustDecodeBounds = false;
        Bitmap decoded = BitmapFactory.decodeFile(filePath, options);
        // An unreadable file leaves decoded null; the method returns and the previous image stays
        // shown.
        if (decoded == null) {
            return;
        }
        int degrees = 0;
        try {
            // If the EXIF data can't be read, degrees stays 0 and the photo is shown as decoded.
            degrees = new ExifInterface(filePath).getRotationDegrees();
        } catch (IOException e) {
            e.printStackTrace();
        }
        setImage(rotateBitmap(decoded, degrees));
    }

    public Bitmap getBitmap() {
        return bitmap;
    }

    /**
     * Turns the image clockwise; the FrameView beside it is fitted to the new shape.
     */
    public void rotate(int degrees) {
        if (bitmap == null) {
            return;
        }
        // The FrameView gets the rotated bitmap's height and width and resets to the whole new
        // image, so any frame the user drew is dropped. getParent is cast to ViewGroup, so this
        // view must sit in a ViewGroup when rotate runs.
        setImage(rotateBitmap(bitmap, degrees));
        ViewGroup parent = (ViewGroup) getParent();
        for (int i = 0; i < parent.getChildCount(); i++) {
            if (parent.getChildAt(i) instanceof FrameView) {
                ((FrameView) parent.getChildAt(i)).setImageSize(bitmap.getHeight(), bitmap.getWidth());
            }
        }
    }

    /**
     * Returns a new mutable bitmap of the image under frame (view coordinates); the whole image
     * when the frame misses it or the view has no size yet.
     */
    public Bitmap getCropBitmap(Rect frame) {
        // imageRect stays empty until fitImage has run with a view size, and then the crop is the
        // whole image.
        if (imageRect.isEmpty()) {
            return bitmap.copy(Bitmap.Config.ARGB_8888, true);
        }
        RectF area = new RectF(frame);
        // intersect clips area to the image; a frame lying fully outside falls back to the whole
        // image.
        if (!area.intersect(imageRect)) {
            area.set(imageRect);
        }
        // Bitmap pixels per view pixel: a 2000-pixel-wide bitmap fitted 1000 wide gives 2, so a
        // frame starting 50 view pixels right of imageRect.left starts at bitmap x 100.
        float scale = bitmap.getWidth() / imageRect.width();
        int left = Math.max(0, Math.round((area.left - imageRect.left) * scale));
        int top = Math.max(0, Math.round((area.top - imageRect.top) * scale));
        // Width and height are capped at what is left of the bitmap after left and top, and are at
        // least 1, so createBitmap never reaches past the edge or gets a zero size.
        int width = Math.max(1, Math.min(bitmap.getWidth() - left, Math.round(area.width() * scale)));
        int height = Math.max(1, Math.min(bitmap.getHeight() - top, Math.round(area.height() * scale)));
        // Copied pixel for pixel rather than drawn, so the crop holds the photo's pixels even where
        // canvas drawing is not rendered.
        return Bitmap.createBitmap(bitmap, left, top, width, height).copy(Bitmap.Config.ARGB_8888, true);
    }

    public final void setImage(Bitmap image) {
        bitmap = image;
        fitImage();
        invalidate();
    }

    public final Bitmap rotateBitmap(Bitmap source, int degrees) {
        if (degrees % 360 == 0) {
            // Any multiple of 360, negative ones too, returns the same bitmap instead of a new
            // one.
            return source;
        }
        Matrix matrix = new Matrix();
        matrix.postRotate(degrees);
        // The filter flag smooths the rotated pixels; turning by 90 or 270 swaps width and height.
        return Bitmap.createBitmap(source, 0, 0, source.getWidth(), source.getHeight(), matrix, true);
    }

    /**
     * Scales the image to fit the view, centred.
     */
    public final void fitImage() {
        if (bitmap == null || getWidth() == 0 || getHeight() == 0) {
            return;
        }
        // The smaller of the two ratios keeps the whole image visible: a 2000 x 1500 bitmap in a
        // 1080 x 1920 view gets 0.54, giving 1080 x 810, with top 555 and bottom 1365.
        float scale = Math.min(getWidth() * 1.0F / bitmap.getWidth(), getHeight() * 1.0F / bitmap.getHeight());
        float width = bitmap.getWidth() * scale;
        float height = bitmap.getHeight() * scale;
        imageRect.set((getWidth() - width) / 2, (getHeight() - height) / 2, (getWidth() + width) / 2, (getHeight() + height) / 2);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // Before layout getWidth is 0 and fitImage returns early, so the fit is made here once a
        // size exists.
        fitImage();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (bitmap != null) {
            // A null source rectangle draws the whole bitmap, scaled into imageRect.
            canvas.drawBitmap(bitmap, null, imageRect, paint);
        }
    }
}
