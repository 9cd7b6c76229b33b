package com.galnenia.app.ui.navigation;

import android.content.Context;
import android.widget.ImageView;

/**
 * Image loader given to the imgsel picker builder in ImageHelper. Its callback forwards the
 * context, the image view and the path to com.aspsine.irecyclerview.e.a_2.a.
 */
final class ImageSelLoader implements com.yuyh.library.imgsel.a_2 {
    @Override
    public void a(Context context, String path, ImageView imageView) {
        com.aspsine.irecyclerview.e.a_2.a(context, imageView, path);
    }
}
