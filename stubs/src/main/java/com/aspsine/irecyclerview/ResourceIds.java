/* Stand-in for com.aspsine.irecyclerview.ResourceIds (not served): the placeholder drawables used by util.ImageLoader. */
package com.aspsine.irecyclerview;

import com.galnenia.app.R;

public final class ResourceIds {
    public static final int ic_image_loading = R.drawable.ic_image_loading;
    public static final int ic_empty_picture = R.drawable.ic_empty_picture;

    private ResourceIds() {
    }
}
