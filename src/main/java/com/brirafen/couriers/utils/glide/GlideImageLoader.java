/*
 * Banner image loader that passes whatever path the banner supplies straight to Glide, with the
 * shared GlideUtil options, and loads it into the given ImageView.
 */
package com.brirafen.couriers.utils.glide;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.youth.banner.loader.ImageLoader;

/**
 * Banner 图片加载器，通过 Glide 加载
 */
public class GlideImageLoader extends ImageLoader {

    @Override
    public void displayImage(Context context, Object path, ImageView imageView) {
        Glide.with(context).load(path).apply(GlideUtil.optionsDefault2).into(imageView);
    }
}
