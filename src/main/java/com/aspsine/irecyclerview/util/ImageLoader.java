/*
 * Loads a drawable resource or a URL into an ImageView through Glide, cached on disk,
 * center-cropped and cross-faded, with one shared loading placeholder and one shared error image
 * taken from ResourceIds.
 */
package com.aspsine.irecyclerview.util;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.DrawableTypeRequest;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;

import com.aspsine.irecyclerview.ResourceIds;

/**
 * 加载图片到 ImageView
 */
public class ImageLoader {

    /**
     * Both loaders build the same request chain and differ only in the source passed to load(); keep
     * the two chains in step when changing either.
     */
    public static void loadImageResource(Context mContext, ImageView imageView, int imgRes) {
        // A null target fails at once with IllegalArgumentException, before any Glide request is
        // built.
        if (imageView == null)
            throw new IllegalArgumentException("argument error");
        // Boxing the id selects Glide's Integer overload, so the value is loaded as a resource id
        // and not as a string.
        DrawableTypeRequest<Integer> request = Glide.with(mContext).load(Integer.valueOf(imgRes));
        request.diskCacheStrategy(DiskCacheStrategy.ALL);
        request.centerCrop();
        request.placeholder(ResourceIds.ic_image_loading);
        request.error(ResourceIds.ic_empty_picture);
        request.crossFade();
        // into() must come last: it starts the load with the settings above, and the placeholder
        // shows until the image or the error drawable replaces it.
        request.into(imageView);
    }

    public static void loadImageUrl(Context mContext, ImageView imageView, String imgUrl) {
        if (imageView == null)
            throw new IllegalArgumentException("argument error");
        DrawableTypeRequest<String> request = Glide.with(mContext).load(imgUrl);
        request.diskCacheStrategy(DiskCacheStrategy.ALL);
        request.centerCrop();
        request.placeholder(ResourceIds.ic_image_loading);
        request.error(ResourceIds.ic_empty_picture);
        request.crossFade();
        request.into(imageView);
    }
}
