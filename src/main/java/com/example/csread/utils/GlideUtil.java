/*
 * Loads an image URL into an ImageView through Glide, with an optional placeholder and either a
 * circle crop or rounded corners.
 */
package com.example.csread.utils;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;

public class GlideUtil {
    /**
     * 加载图片：isCircular为true时裁成圆形，否则isRoundedCorners为true时按radius(dp)切圆角
     */
    public static void loadImgCircularOrRoundedCorners(Context context, String url, int placeholder, boolean isRoundedCorners,
                                                       boolean isCircular, int radius, ImageView imageView) {
        RequestOptions options = new RequestOptions();
        // Zero means no placeholder is set.
        if (placeholder != 0) {
            options = options.placeholder(placeholder);
        }
        // Circular wins: when both flags are true, the corner settings are ignored.
        if (isCircular) {
            options = options.transform(new CircleCrop());
        } else if (isRoundedCorners && radius > 0) {
            // The radius is in dp; for example, 3 dp at density 1.5 gives 4.5, which is truncated
            // to 4 px.
            int px = (int) (radius * context.getResources().getDisplayMetrics().density);
            options = options.transform(new RoundedCorners(px));
        }
        Glide.with(context).load(url).apply(options).into(imageView);
    }
}
