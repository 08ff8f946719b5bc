/*
 * Bitmap, JPEG and QR helpers built on BitmapFactory, Bitmap and ZXing. The main path is
 * copressImageLile. It samples the file down while decoding, can rotate it through
 * BitmapUtil.loadBitmap, and re-encodes with falling JPEG quality in compressToBytes until the
 * size cap is met, then overwrites the source file. Other methods scale, recompress, Base64-encode
 * and whiten bitmaps, build QR codes and save JPEGs to a folder.
 */
package com.brirafen.couriers.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.media.MediaScannerConnection;
import android.os.Environment;
import android.util.Base64;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

/**
 * 图片处理工具
 */
public class PictureUtils {
    /** 压缩时长边的默认上限（px） */
    private static final int DEFAULT_MAX_SIDE = 1280;
    /** scaleBitmap 缩放后的长边（px） */
    private static final int SCALE_MAX_SIDE = 800;

    /** 图片存储目录（应用外部私有 Pictures 目录，不可用时为内部 files/Pictures） */
    public static File getPhotoStorageDir(Context context) {
        File dir = context.getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        if (dir == null) {
            dir = new File(context.getFilesDir(), Environment.DIRECTORY_PICTURES);
        }
        if (!dir.exists()) {
            dir.mkdirs();
        }
        return dir;
    }

    /** 计算不超过目标宽高的 2 的幂采样率 */
    public static int calculateInSampleSize(BitmapFactory.Options options, int reqWidth, int reqHeight) {
        int height = options.outHeight;
        int width = options.outWidth;
        int inSampleSize = 1;
        // The loop keeps both sampled sides at or above the request. For 4000×3000 against 1280,
        // halves are 2000×1500. A sample of 1 passes and doubles to 2, then 1000 < 1280 stops it,
        // giving 2000×1500.
        if (height > reqHeight || width > reqWidth) {
            int halfHeight = height / 2;
            int halfWidth = width / 2;
            while ((halfHeight / inSampleSize) >= reqHeight && (halfWidth / inSampleSize) >= reqWidth) {
                inSampleSize *= 2;
            }
        }
        return inSampleSize;
    }

    /** 按 EXIF 方向摆正并压缩到 maxKb 以内，写回原文件 */
    public static boolean copressImageLile(String path, int maxKb) {
        return copressImageLile(path, DEFAULT_MAX_SIDE, maxKb, true);
    }

    /**
     * 压缩图片并写回原文件
     *
     * @param maxSide 采样后长边的上限，小于等于 0 不采样
     * @param maxKb   文件大小上限（KB）
     * @param rotate  是否按 EXIF 方向摆正
     */
    public static boolean copressImageLile(String path, int maxSide, int maxKb, boolean rotate) {
        if (path == null || !new File(path).exists()) {
            return false;
        }
        BitmapFactory.Options options = new BitmapFactory.Options();
        if (maxSide > 0) {
            // The first decode reads only the dimensions and allocates no pixels.
            options.inJustDecodeBounds = true;
            BitmapFactory.decodeFile(path, options);
            // Passing maxSide for both sides means the shorter side decides when halving stops.
            options.inSampleSize = calculateInSampleSize(options, maxSide, maxSide);
            options.inJustDecodeBounds = false;
        }
        Bitmap bitmap = BitmapFactory.decodeFile(path, options);
        if (bitmap == null) {
            return false;
        }
        if (rotate) {
            // The returned bitmap replaces the decoded one and is the one compressed and recycled
            // below.
            bitmap = BitmapUtil.INSTANCE.loadBitmap(path, bitmap);
        }
        byte[] data = compressToBytes(bitmap, maxKb);
        // The bytes are already encoded, so the bitmap can be released before writing.
        bitmap.recycle();
        // Opening the stream truncates the source file, so the original is gone once writing
        // starts.
        try (FileOutputStream fos = new FileOutputStream(path)) {
            fos.write(data);
            return true;
        } catch (IOException e) {
            return false;
        }
    }

    /** JPEG 质量从 90 递减（最低 10），直到不超过 maxKb */
    private static byte[] compressToBytes(Bitmap bitmap, int maxKb) {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        int quality = 90;
        bitmap.compress(Bitmap.CompressFormat.JPEG, quality, baos);
        // Quality steps 90, 80 … 10. At 10 the loop stops even when the output is still too large,
        // so the cap is best effort. maxKb 200 means 204800 bytes.
        while (baos.size() > maxKb * 1024 && quality > 10) {
            baos.reset();
            quality -= 10;
            bitmap.compress(Bitmap.CompressFormat.JPEG, quality, baos);
        }
        return baos.toByteArray();
    }

    /** 等比缩放，长边不超过 800px */
    public static Bitmap scaleBitmap(Bitmap bitmap) {
        if (bitmap == null) {
            return null;
        }
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        int max = Math.max(width, height);
        if (max <= SCALE_MAX_SIDE) {
            return bitmap;
        }
        // For 1600×1200 the scale is 0.5, giving 800×600. Small inputs come back as the same
        // instance, and the input is never recycled here.
        float scale = (float) SCALE_MAX_SIDE / max;
        return Bitmap.createScaledBitmap(bitmap, Math.round(width * scale), Math.round(height * scale), true);
    }

    /** 压缩到 maxKb 以内后重新解码 */
    public static Bitmap compressImage(Bitmap bitmap, int maxKb) {
        byte[] data = compressToBytes(bitmap, maxKb);
        // Decoding the JPEG bytes yields a new bitmap carrying the compression loss, and the input
        // stays as it was.
        return BitmapFactory.decodeByteArray(data, 0, data.length);
    }

    /** JPEG 编码后转 Base64（不换行） */
    public static String bitmapToBase64(Bitmap bitmap) {
        if (bitmap == null) {
            return "";
        }
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        // Encodes at quality 100, so the string length follows a full-quality JPEG.
        bitmap.compress(Bitmap.CompressFormat.JPEG, 100, baos);
        return Base64.encodeToString(baos.toByteArray(), Base64.NO_WRAP);
    }

    /** 生成边长 size 的二维码，失败返回 null */
    public static Bitmap createQRCode(String content, int size) {
        if (content == null || size <= 0) {
            return null;
        }
        Map<EncodeHintType, Object> hints = new HashMap<>();
        hints.put(EncodeHintType.CHARACTER_SET, "UTF-8");
        // A one-module quiet zone lets the code fill more of the square than the writer's wider
        // default.
        hints.put(EncodeHintType.MARGIN, 1);
        try {
            BitMatrix matrix = new QRCodeWriter().encode(content, BarcodeFormat.QR_CODE, size, size, hints);
            // Pixels are stored row-major at index y*size+x, so size 300 needs 90000 ints.
            int[] pixels = new int[size * size];
            for (int y = 0; y < size; y++) {
                for (int x = 0; x < size; x++) {
                    pixels[y * size + x] = matrix.get(x, y) ? Color.BLACK : Color.WHITE;
                }
            }
            return Bitmap.createBitmap(pixels, size, size, Bitmap.Config.ARGB_8888);
        } catch (WriterException e) {
            return null;
        }
    }

    /** 在白色背景上绘制图片（去掉透明） */
    public static Bitmap getWhiteBgBitmap(Bitmap bitmap) {
        // Drawing over the white fill blends transparent pixels into white at the source size.
        Bitmap result = Bitmap.createBitmap(bitmap.getWidth(), bitmap.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(result);
        canvas.drawColor(Color.WHITE);
        canvas.drawBitmap(bitmap, 0, 0, null);
        return result;
    }

    /** 保存为 dir/name.jpg 并通知媒体库扫描 */
    public static boolean saveImageToGallery(String dir, String name, Context context, Bitmap bitmap) {
        if (bitmap == null) {
            return false;
        }
        File folder = new File(dir);
        // Fails only when the folder is missing and cannot be created.
        if (!folder.exists() && !folder.mkdirs()) {
            return false;
        }
        // An existing file with this name is overwritten.
        File file = new File(folder, name + ".jpg");
        try (FileOutputStream fos = new FileOutputStream(file)) {
            if (!bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fos)) {
                return false;
            }
        } catch (IOException e) {
            return false;
        }
        // The stream is already closed here. Scanning runs asynchronously, and true is returned
        // without waiting for it.
        MediaScannerConnection.scanFile(context, new String[]{file.getAbsolutePath()}, null, null);
        return true;
    }
}
