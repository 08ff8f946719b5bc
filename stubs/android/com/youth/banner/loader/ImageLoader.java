// Stand-in for Banner 1.4.x (com.youth.banner:banner is not served): shows an image in a slide's plain ImageView.
package com.youth.banner.loader;

import android.content.Context;
import android.widget.ImageView;

public abstract class ImageLoader {
    public abstract void displayImage(Context context, Object path, ImageView imageView);
}
