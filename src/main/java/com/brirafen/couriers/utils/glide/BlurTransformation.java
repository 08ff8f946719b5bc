/*
 * Blurs a Glide bitmap by shrinking it to a quarter of each side, then running a horizontal and
 * then a vertical sliding-window box blur over its pixels. The radius sets the blur strength and
 * is part of the cache key, equals and hashCode, so Glide caches results separately for each
 * radius.
 */
package com.brirafen.couriers.utils.glide;

import android.content.Context;
import android.graphics.Bitmap;

import androidx.annotation.NonNull;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;

import java.nio.charset.Charset;
import java.security.MessageDigest;

/**
 * 高斯模糊近似：缩小后做两遍盒式模糊
 */
public class BlurTransformation extends BitmapTransformation {

    private static final String ID = "com.brirafen.couriers.utils.glide.BlurTransformation";
    private static final int SAMPLING = 4;

    private final int radius;

    public BlurTransformation(Context context, int radius) {
        // A radius of 0 or below becomes 1, so those requests share cache entries with radius 1.
        this.radius = Math.max(1, radius);
    }

    @Override
    protected Bitmap transform(@NonNull BitmapPool pool, @NonNull Bitmap toTransform, int outWidth, int outHeight) {
        int width = Math.max(1, toTransform.getWidth() / SAMPLING);
        int height = Math.max(1, toTransform.getHeight() / SAMPLING);
        Bitmap bitmap = Bitmap.createScaledBitmap(toTransform, width, height, true)
                .copy(Bitmap.Config.ARGB_8888, true);
        int[] pixels = new int[width * height];
        bitmap.getPixels(pixels, 0, width, 0, 0, width, height);
        // The radius is scaled down with the image: radius 25 gives 25 / 4 + 1 = 7, a 15-pixel
        // window. The cap keeps it no larger than the longer side.
        int r = Math.min(radius / SAMPLING + 1, Math.max(width, height));
        int[] tmp = new int[pixels.length];
        // The horizontal pass writes into tmp and the vertical pass writes back into pixels;
        // together they make one two-dimensional box blur.
        boxBlur(pixels, tmp, width, height, r, true);
        boxBlur(tmp, pixels, width, height, r, false);
        bitmap.setPixels(pixels, 0, width, 0, 0, width, height);
        return bitmap;
    }

    /**
     * 单方向盒式模糊，边缘取端点像素
     */
    private static void boxBlur(int[] src, int[] dst, int w, int h, int r, boolean horizontal) {
        int lines = horizontal ? h : w;
        int len = horizontal ? w : h;
        int div = 2 * r + 1;
        for (int line = 0; line < lines; line++) {
            int a = 0, rr = 0, g = 0, b = 0;
            // The first window, for position 0, spans -r..r. Positions outside the line are
            // clamped to the edge pixel, so edge pixels are counted more than once.
            for (int k = -r; k <= r; k++) {
                int c = src[index(line, clamp(k, len), w, horizontal)];
                a += c >>> 24;
                rr += (c >> 16) & 0xFF;
                g += (c >> 8) & 0xFF;
                b += c & 0xFF;
            }
            for (int i = 0; i < len; i++) {
                // Each channel sum holds div values of at most 255, so sum / div stays within
                // 0..255 and fits its byte.
                dst[index(line, i, w, horizontal)] = ((a / div) << 24) | ((rr / div) << 16) | ((g / div) << 8) | (b / div);
                // Slides the window one step: drops the pixel at i - r and adds the one at i + r +
                // 1, both clamped.
                int out = src[index(line, clamp(i - r, len), w, horizontal)];
                int in = src[index(line, clamp(i + r + 1, len), w, horizontal)];
                a += (in >>> 24) - (out >>> 24);
                rr += ((in >> 16) & 0xFF) - ((out >> 16) & 0xFF);
                g += ((in >> 8) & 0xFF) - ((out >> 8) & 0xFF);
                b += (in & 0xFF) - (out & 0xFF);
            }
        }
    }

    private static int clamp(int i, int len) {
        return i < 0 ? 0 : (i >= len ? len - 1 : i);
    }

    private static int index(int line, int i, int w, boolean horizontal) {
        // w is the row stride in both directions; in vertical mode line is the column and i is the
        // row.
        return horizontal ? line * w + i : i * w + line;
    }

    @Override
    public void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {
        messageDigest.update((ID + radius).getBytes(Charset.forName("UTF-8")));
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof BlurTransformation && ((BlurTransformation) o).radius == radius;
    }

    @Override
    public int hashCode() {
        return ID.hashCode() + radius * 1000;
    }
}
