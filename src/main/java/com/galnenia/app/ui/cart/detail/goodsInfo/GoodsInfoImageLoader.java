/*
 * Lets the banner widget load each slide image through Glide. A placeholder drawable shows while
 * the image loads, and the same drawable replaces a load that fails.
 */
package com.galnenia.app.ui.cart.detail.goodsInfo;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.DrawableTypeRequest;
import com.bumptech.glide.Glide;

import com.galnenia.app.R;
import com.youth.banner.loader.ImageLoader;

class GoodsInfoImageLoader extends ImageLoader {

    final GoodsInfoFragment fragment;

    GoodsInfoImageLoader(GoodsInfoFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void displayImage(Context context, Object path, ImageView imageView) {
        // The request is built from the fragment's context rather than the context argument, so
        // Glide binds it to that fragment.
        DrawableTypeRequest<Object> request = Glide.with(fragment.getContext()).load(path);
        request.placeholder(R.drawable.ic_empty_picture);
        request.error(R.drawable.ic_empty_picture);
        request.into(imageView);
    }
}
