/*
 * Glide BitmapTransformation that circle-crops the image and strokes a ring on top of it. equals,
 * hashCode and updateDiskCacheKey all depend on both borderWidth and borderColor. Glide therefore
 * caches a separate result for each width and colour pair, and can reuse one for equal settings.
 */
package com.ellezo.myapplication.uitls;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;

import androidx.annotation.NonNull;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.bumptech.glide.load.resource.bitmap.TransformationUtils;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;

/**
 * Glide circle crop with a ring of borderWidth px in borderColor around it.
 */
public class CircleBorderTransformation extends BitmapTransformation {
    private static final String ID = "com.ellezo.myapplication.uitls.CircleBorderTransformation";
    private final int borderWidth;
    private final int borderColor;

    public CircleBorderTransformation(int borderWidth, int borderColor) {
        this.borderWidth = borderWidth;
        this.borderColor = borderColor;
    }

    @Override
    protected Bitmap transform(@NonNull BitmapPool pool, @NonNull Bitmap toTransform, int outWidth, int outHeight) {
        Bitmap circle = TransformationUtils.circleCrop(pool, toTransform, outWidth, outHeight);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(borderWidth);
        paint.setColor(borderColor);
        // A stroke is centred on its path, so the radius is pulled in by half the width to keep
        // the whole ring inside the crop. For a 100 px image and a 4 px border the circle has
        // radius 48 and paints from 46 to 50.
        float center = Math.min(circle.getWidth(), circle.getHeight()) / 2f;
        new Canvas(circle).drawCircle(circle.getWidth() / 2f, circle.getHeight() / 2f, center - borderWidth / 2f, paint);
        return circle;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof CircleBorderTransformation
                && ((CircleBorderTransformation) o).borderWidth == borderWidth
                && ((CircleBorderTransformation) o).borderColor == borderColor;
    }

    @Override
    public int hashCode() {
        // Built from the same string as the disk cache key, so equal objects hash equally.
        return (ID + borderWidth + "_" + borderColor).hashCode();
    }

    @Override
    public void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {
        messageDigest.update((ID + borderWidth + "_" + borderColor).getBytes(StandardCharsets.UTF_8));
    }
}
