// Stand-in for youth Banner (com.youth.banner, not served): loader.ImageLoader, which puts one
// banner image (a path, URL or resource the app gave to setImages) into an ImageView.
package com.youth.banner.loader;

import android.content.Context;
import android.widget.ImageView;

public abstract class ImageLoader {
    /**
     * The library's loader also offers createImageView for building each page's view; this stub
     * has none, so Banner always makes a plain ImageView.
     */
    public abstract void displayImage(Context context, Object path, ImageView imageView);
}
