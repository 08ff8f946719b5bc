/*
 * Loads images into ImageViews through Glide with preset placeholder, error, disk-cache and
 * scaling options, and converts bitmaps to and from byte arrays. The static RequestOptions fields
 * are shared by several loaders, so changing one changes every load that applies it. Each load
 * method starts a request with Glide.with on the given Context, applies its options and targets
 * the view; most also cross-fade. getSmallBitmap decodes a file downsampled, then encodes it to
 * PNG bytes through Bitmap2Bytes.
 */
package com.brirafen.couriers.utils.glide;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.bumptech.glide.request.RequestOptions;
import com.brirafen.courier.R;
import com.brirafen.couriers.utils.PictureUtils;

import java.io.ByteArrayOutputStream;

public class GlideUtil {

    /**
     * The logo is both placeholder and error image; ALL caches original and transformed data on
     * disk, and centerCrop fills the view, cropping any overflow.
     */
    public static RequestOptions optionsDefault = new RequestOptions().placeholder(R.drawable.icon_login_logo).error(R.drawable.icon_login_logo)
            .diskCacheStrategy(DiskCacheStrategy.ALL).centerCrop();

    /**
     * Same setup as optionsDefault but with the press-record icon, applied by loadBaoKanImage.
     */
    public static RequestOptions optionsBaoKanDefault = new RequestOptions().placeholder(R.drawable.icon_press_record).error(R.drawable.icon_press_record)
            .diskCacheStrategy(DiskCacheStrategy.ALL).centerCrop();

    /**
     * Caching and cropping as optionsDefault, but no placeholder or error drawable is set.
     */
    public static RequestOptions optionsDefault2 = new RequestOptions().diskCacheStrategy(DiskCacheStrategy.ALL).centerCrop();

    /**
     * Turns off disk caching and sets no scaling, placeholder or error image.
     */
    public static RequestOptions optionsNoDisk = new RequestOptions().diskCacheStrategy(DiskCacheStrategy.NONE);


    /**
     * url goes untyped to Glide.load, so any model Glide can load (a String URL, Uri, File or
     * resource id) works here.
     */
    public static void loadImage(Context context, Object url, ImageView img) {
        Glide.with(context)
                .load(url)
                .transition(DrawableTransitionOptions.withCrossFade())
                .apply(optionsDefault)
                .into(img);
    }

    /**
     * 预览报刊图片
     */
    public static void loadBaoKanImage(Context context, Object url, ImageView img) {
        Glide.with(context)
                .load(url)
                .transition(DrawableTransitionOptions.withCrossFade())
                .apply(optionsBaoKanDefault)
                .into(img);
    }

    /**
     * Like loadImage, but optionsDefault2 gives no placeholder or error drawable.
     */
    public static void loadImage2(Context context, Object url, ImageView img) {
        Glide.with(context)
                .load(url)
                .transition(DrawableTransitionOptions.withCrossFade())
                .apply(optionsDefault2)
                .into(img);
    }


    /**
     * Fresh options each call with only centerCrop, so no placeholder and Glide's default
     * disk-cache strategy.
     */
    public static void loadImageNoPlaceholder(Context context, Object url, ImageView img) {
        Glide.with(context)
                .load(url)
                .transition(DrawableTransitionOptions.withCrossFade())
                .apply(new RequestOptions().centerCrop())
                .into(img);
    }


    /**
     * Applies the same optionsDefault2 as loadImage2.
     */
    public static void loadImageNoError(Context context, Object url, ImageView img) {
        Glide.with(context)
                .load(url)
                .transition(DrawableTransitionOptions.withCrossFade())
                .apply(optionsDefault2)
                .into(img);
    }

    // byte[]转Bitmap
    public static Bitmap Bytes2Bitmap(byte[] b) {
        // Null or empty input returns null without calling the decoder; bytes that cannot be
        // decoded also give null from decodeByteArray.
        if (b != null && b.length != 0) {
            return BitmapFactory.decodeByteArray(b, 0, b.length);

        } else {
            return null;
        }
    }

    /**
     * Returns PNG bytes of the file decoded at reduced size, or null if it cannot be decoded; with
     * a computed inSampleSize of 4, a 4000x3000 image decodes at 1000x750.
     */
    public static byte[] getSmallBitmap(String filePath) {
        final BitmapFactory.Options options = new BitmapFactory.Options();
        //获取图片尺寸
        options.inJustDecodeBounds = true;
        // With inJustDecodeBounds set, this only fills outWidth and outHeight and allocates no
        // pixels; calculateInSampleSize reads those bounds.
        BitmapFactory.decodeFile(filePath, options);
        // RGB_565 asks for 2 bytes per pixel instead of 4 and has no alpha.
        options.inPreferredConfig = Bitmap.Config.RGB_565;
        options.inSampleSize = PictureUtils.calculateInSampleSize(options, 1000, 1000);

        // Must be cleared, or the next decode would again return only bounds.
        options.inJustDecodeBounds = false;
        Bitmap bmp = null;
        try {
            //使用获取到的inSampleSize再次解析图片
            bmp = BitmapFactory.decodeFile(filePath, options);
        } catch (Exception e) {
            // A 500x500 target gives the retry a sample size at least as large, so a smaller
            // bitmap.
            options.inSampleSize = PictureUtils.calculateInSampleSize(options, 500, 500);
            options.inJustDecodeBounds = false;
            bmp = BitmapFactory.decodeFile(filePath, options);
        }

        if (bmp == null) {
            bmp = null;
        }
        // A null bitmap yields null bytes here.
        byte[] temp = Bitmap2Bytes(bmp);

        // Only the encoded bytes are returned, so the pixel memory is freed at once.
        if (bmp != null && !bmp.isRecycled()) {
            bmp.recycle();
        }
        return temp;
    }

    /**
     * Null input gives null; PNG is lossless, so the quality value 75 has no effect.
     */
    private static byte[] Bitmap2Bytes(Bitmap bm) {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        if (bm != null) {
            bm.compress(Bitmap.CompressFormat.PNG, 75, baos);
            return baos.toByteArray();
        } else {
            return null;
        }
    }

    /**
     * 加载圆形图片
     */
    public static void loadCircleImage(Context context, Object url, ImageView img) {
        // Builds new options each call; Glide transforms only the loaded image, so the placeholder
        // and error logo are not circle-cropped.
        Glide.with(context)
                .load(url)
                .apply(new RequestOptions().placeholder(R.drawable.commonlogo).error(R.drawable.commonlogo).diskCacheStrategy(DiskCacheStrategy.ALL).centerCrop().optionalCircleCrop())
                .into(img);
    }

    /**
     * 加载模糊图片
     */
    public static void loadBlurImage(Context context, Object url, ImageView img) {
        // No cross-fade; the logo placeholder and error image are not passed through the
        // BlurTransformation.
        Glide.with(context)
                .load(url)
                .apply(new RequestOptions().placeholder(R.mipmap.logo).error(R.mipmap.logo)
                        .transform(new BlurTransformation(context, 25)))
                .into(img);
    }

    /**
     * 加载圆角的图片
     */
    public static void loadRoundedImage(Context context, Object url, ImageView img, int radius) {
        // radius is in pixels, as RoundedCorners takes it; no centerCrop is applied first.
        Glide.with(context)
                .load(url)
                .transition(DrawableTransitionOptions.withCrossFade())
                .apply(new RequestOptions().placeholder(R.mipmap.logo).error(R.mipmap.logo)
                        .transform(new RoundedCorners(radius)))
                .into(img);
    }

    /**
     * defaultErr is a drawable resource id used as both placeholder and error image.
     */
    public static void loadImage(Context context, Object url, ImageView img, int defaultErr) {
        Glide.with(context)
                .load(url)
                .transition(DrawableTransitionOptions.withCrossFade())
                .apply(new RequestOptions().placeholder(defaultErr).error(defaultErr).centerCrop())
                .into(img);
    }

    public static void loadImage(Context context, Object url, ImageView img, boolean isFitCenter, int defaultErr) {
        RequestOptions options = new RequestOptions().placeholder(defaultErr).error(defaultErr);
        // fitCenter shows the whole image inside the view, while centerCrop fills it and crops the
        // edges.
        if (isFitCenter) {
            options = options.fitCenter();
        } else {
            options = options.centerCrop();
        }
        Glide.with(context)
                .load(url)
                .transition(DrawableTransitionOptions.withCrossFade())
                .apply(options)
                .into(img);
    }
}
