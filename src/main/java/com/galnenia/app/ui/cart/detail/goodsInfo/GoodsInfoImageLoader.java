package com.galnenia.app.ui.cart.detail.goodsInfo;

import android.content.Context;
import android.widget.ImageView;

import b.g.a.i_2;

import com.galnenia.app.R;
import com.aspsine.irecyclerview.util.ImageLoader;

class GoodsInfoImageLoader extends ImageLoader {

    final GoodsInfoFragment fragment;

    GoodsInfoImageLoader(GoodsInfoFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void displayImage(Context context, Object path, ImageView imageView) {
        b.g.a.d_2 request = i_2.b(fragment.getContext()).b(path);
        request.b_5(R.drawable.ic_empty_picture);
        request.a_7(R.drawable.ic_empty_picture);
        request.a(imageView);
    }
}
