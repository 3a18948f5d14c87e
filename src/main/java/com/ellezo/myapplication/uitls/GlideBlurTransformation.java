/*
 * Shrinks a Glide bitmap by the sampling factor onto a pooled ARGB_8888 bitmap with filtering,
 * blurs the small bitmap's pixels in place, and writes them back. transform does the scaling and
 * then calls boxBlur three times per direction. boxBlur reads and rewrites the shared pixel array
 * one row or column at a time. equals, hashCode and updateDiskCacheKey are all derived from radius
 * and sampling, so two instances with the same pair match the same memory and disk cache entries.
 */
package com.ellezo.myapplication.uitls;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;

import androidx.annotation.NonNull;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;

/**
 * Glide blur: the image is scaled down by sampling, then box-blurred three times (close to a
 * Gaussian blur) with the given radius in px of the small image.
 */
public class GlideBlurTransformation extends BitmapTransformation {
    /**
     * Prefix of the cache key; hashCode and updateDiskCacheKey append radius, "_" and sampling to
     * it.
     */
    private static final String ID = "com.ellezo.myapplication.uitls.GlideBlurTransformation";
    private final int radius;
    private final int sampling;

    public GlideBlurTransformation(Context context, int radius, int sampling) {
        this.radius = radius;
        this.sampling = sampling;
    }

    @Override
    protected Bitmap transform(@NonNull BitmapPool pool, @NonNull Bitmap toTransform, int outWidth, int outHeight) {
        // Integer division with a floor of 1: a 1080x720 image with sampling 4 gives 270x180, and
        // a 3-pixel-wide image with sampling 4 still gets width 1.
        int width = Math.max(1, toTransform.getWidth() / sampling);
        int height = Math.max(1, toTransform.getHeight() / sampling);
        Bitmap bitmap = pool.get(width, height, Bitmap.Config.ARGB_8888);
        bitmap.setDensity(toTransform.getDensity());
        Canvas canvas = new Canvas(bitmap);
        // Scaling the canvas by 1/sampling makes the full source, drawn at 0,0, fill the small
        // bitmap; the filter flag smooths the downscale.
        canvas.scale(1f / sampling, 1f / sampling);
        canvas.drawBitmap(toTransform, 0, 0, new Paint(Paint.FILTER_BITMAP_FLAG));
        int[] pixels = new int[width * height];
        bitmap.getPixels(pixels, 0, width, 0, 0, width, height);
        // Each pass reads the output of the pass before it from pixels, so the three rounds
        // compound into a smoother, wider blur.
        for (int i = 0; i < 3; i++) {
            boxBlur(pixels, width, height, true);
            boxBlur(pixels, width, height, false);
        }
        bitmap.setPixels(pixels, 0, width, 0, 0, width, height);
        return bitmap;
    }

    /**
     * One pass along rows (horizontal) or columns: each pixel becomes the mean of the pixels within
     * radius, the edge pixel standing in for those outside.
     */
    private void boxBlur(int[] pixels, int width, int height, boolean horizontal) {
        // In a row pass there are height lines of width pixels each, with neighbours 1 apart; in a
        // column pass there are width lines, with neighbours width apart in the row-major array.
        int lines = horizontal ? height : width;
        int length = horizontal ? width : height;
        int step = horizontal ? 1 : width;
        // The line is copied first because the loop below overwrites pixels while still needing
        // the unblurred values of the window.
        int[] line = new int[length];
        int window = radius * 2 + 1;
        for (int l = 0; l < lines; l++) {
            int first = horizontal ? l * width : l;
            for (int i = 0; i < length; i++) {
                line[i] = pixels[first + i * step];
            }
            long a = 0, r = 0, g = 0, b = 0;
            // Primes the window for pixel 0, with indexes below 0 clamped to the first pixel: with
            // radius 2 the sum holds line[0] three times, plus line[1] and line[2].
            for (int i = -radius; i <= radius; i++) {
                int c = line[Math.min(Math.max(i, 0), length - 1)];
                a += c >>> 24; r += (c >> 16) & 0xff; g += (c >> 8) & 0xff; b += c & 0xff;
            }
            for (int i = 0; i < length; i++) {
                // Dividing by window (2*radius+1) gives the mean, so with radius 2 a red sum of
                // 500 gives 100. The window then slides one pixel: line[i-radius] leaves and
                // line[i+radius+1] enters, both clamped to the ends of the line.
                pixels[first + i * step] = (int) (a / window) << 24 | (int) (r / window) << 16
                        | (int) (g / window) << 8 | (int) (b / window);
                int out = line[Math.max(i - radius, 0)];
                int in = line[Math.min(i + radius + 1, length - 1)];
                a += (in >>> 24) - (out >>> 24);
                r += ((in >> 16) & 0xff) - ((out >> 16) & 0xff);
                g += ((in >> 8) & 0xff) - ((out >> 8) & 0xff);
                b += (in & 0xff) - (out & 0xff);
            }
        }
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof GlideBlurTransformation
                && ((GlideBlurTransformation) o).radius == radius
                && ((GlideBlurTransformation) o).sampling == sampling;
    }

    @Override
    public int hashCode() {
        return (ID + radius + "_" + sampling).hashCode();
    }

    @Override
    public void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {
        messageDigest.update((ID + radius + "_" + sampling).getBytes(StandardCharsets.UTF_8));
    }
}
