/*
 * Rounds a bitmap's corners for Glide with a radius given in dp, converting it to pixels for the
 * device each time a bitmap is transformed. The disk cache key, equals and hashCode all depend
 * only on the class ID and the dp radius, so two instances with the same radius share cached
 * results.
 */
package com.zenlano.pictureshop.widget;

import android.graphics.Bitmap;

import androidx.annotation.NonNull;

import com.blankj.utilcode.util.ConvertUtils;
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.bumptech.glide.load.resource.bitmap.TransformationUtils;

import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;

/**
 * Glide transform that rounds the corners with a radius in dp, so the picture's corners match
 * outlines drawn with the same dp radius.
 */
public class RoundCorners extends BitmapTransformation {
    private static final String ID = "com.zenlano.pictureshop.widget.RoundCorners";
    private final int radius;

    public RoundCorners(int radius) {
        this.radius = radius;
    }

    @Override
    protected Bitmap transform(@NonNull BitmapPool pool, @NonNull Bitmap toTransform, int outWidth, int outHeight) {
        return TransformationUtils.roundedCorners(pool, toTransform, ConvertUtils.dp2px(radius));
    }

    @Override
    public void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {
        messageDigest.update(ID.getBytes(StandardCharsets.UTF_8));
        // The radius is appended as four big-endian bytes, so radius 8 adds 00 00 00 08 after the
        // ID; without it, different radii would share one disk cache entry.
        messageDigest.update(ByteBuffer.allocate(4).putInt(radius).array());
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof RoundCorners && ((RoundCorners) o).radius == radius;
    }

    @Override
    public int hashCode() {
        return ID.hashCode() + radius;
    }
}
