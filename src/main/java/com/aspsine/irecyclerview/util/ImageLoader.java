package com.aspsine.irecyclerview.util;

import android.content.Context;
import android.widget.ImageView;

import b.g.a.d.b.b_2;
import b.g.a.d_2;
import b.g.a.i_2;

import com.aspsine.irecyclerview.ResourceIds;

/**
 * 加载图片到 ImageView
 */
public class ImageLoader {

    /**
     * Both loaders build the same request chain and differ only in the source passed to a(); keep
     * the two chains in step when changing either.
     */
    public static void loadImageResource(Context mContext, ImageView imageView, int imgRes) {
        // A null target fails fast before any request is built; mContext is not checked here.
        if (imageView == null)
            throw new IllegalArgumentException("argument error");
        d_2 request = i_2.b(mContext).a(Integer.valueOf(imgRes));
        request.a_9(b_2.ALL);
        request.c();
        request.b_5(ResourceIds.ic_image_loading);
        request.a_7(ResourceIds.ic_empty_picture);
        request.d();
        request.a(imageView);
    }

    public static void loadImageUrl(Context mContext, ImageView imageView, String imgUrl) {
        if (imageView == null)
            throw new IllegalArgumentException("argument error");
        d_2 request = i_2.b(mContext).a(imgUrl);
        request.a_9(b_2.ALL);
        request.c();
        request.b_5(ResourceIds.ic_image_loading);
        request.a_7(ResourceIds.ic_empty_picture);
        request.d();
        request.a(imageView);
    }
}
