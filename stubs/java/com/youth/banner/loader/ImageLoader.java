// Stand-in for Banner's ImageLoader (com.youth.banner:banner 1.4), written from the app's calls: puts one banner image into an ImageView.
package com.youth.banner.loader;

import android.content.Context;
import android.widget.ImageView;

public abstract class ImageLoader {

    public abstract void displayImage(Context context, Object path, ImageView imageView);
}
