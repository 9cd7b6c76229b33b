// Stand-in for ImageSelector (com.yuyh.library.imgsel, not served): ImageLoader, as the app names
// it; shows the image at a path in an ImageView.
package com.yuyh.library.imgsel;

import android.content.Context;
import android.widget.ImageView;

public interface a_2 {
    void a(Context context, String path, ImageView imageView);
}
