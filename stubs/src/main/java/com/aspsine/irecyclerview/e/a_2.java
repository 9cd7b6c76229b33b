/* Stand-in for com.aspsine.irecyclerview.e.a_2 (not served): the image helper, handing on to the
 * tree's com.aspsine.irecyclerview.util.ImageLoader. */
package com.aspsine.irecyclerview.e;

import android.content.Context;
import android.widget.ImageView;

import com.aspsine.irecyclerview.util.ImageLoader;

public class a_2 {
    public static void a(Context context, ImageView imageView, String url) {
        ImageLoader.loadImageUrl(context, imageView, url);
    }

    public static void a(Context context, ImageView imageView, int resId) {
        ImageLoader.loadImageResource(context, imageView, resId);
    }
}
