// Stand-in for Banner 1.4.x (com.youth.banner:banner is not served): on start() builds one view per image through the ImageLoader, shows the first and reports taps; auto-play is only stored.
package com.youth.banner;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import com.youth.banner.listener.OnBannerListener;
import com.youth.banner.loader.ImageLoaderInterface;

import java.util.ArrayList;
import java.util.List;

public class Banner extends FrameLayout {
    private ImageLoaderInterface imageLoader;
    private final List<Object> images = new ArrayList<>();
    private OnBannerListener listener;
    private int bannerStyle;
    private boolean autoPlay = true;
    private int delayTime = 2000;

    public Banner(Context context) {
        super(context);
    }

    public Banner(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public Banner(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public Banner setImageLoader(ImageLoaderInterface imageLoader) {
        this.imageLoader = imageLoader;
        return this;
    }

    public Banner setImages(List<?> imageUrls) {
        images.clear();
        if (imageUrls != null) images.addAll(imageUrls);
        return this;
    }

    public Banner setBannerStyle(int bannerStyle) {
        this.bannerStyle = bannerStyle;
        return this;
    }

    public Banner isAutoPlay(boolean isAutoPlay) {
        autoPlay = isAutoPlay;
        return this;
    }

    public Banner setDelayTime(int delayTime) {
        this.delayTime = delayTime;
        return this;
    }

    public Banner setOnBannerListener(OnBannerListener listener) {
        this.listener = listener;
        return this;
    }

    @SuppressWarnings("unchecked")
    public Banner start() {
        removeAllViews();
        for (int i = 0; i < images.size() && imageLoader != null; i++) {
            View view = imageLoader.createImageView(getContext());
            imageLoader.displayImage(getContext(), images.get(i), view);
            final int position = i;
            view.setOnClickListener(v -> {
                if (listener != null) listener.OnBannerClick(position);
            });
            view.setVisibility(i == 0 ? VISIBLE : GONE);
            addView(view, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        }
        return this;
    }
}
