// Stand-in for the shrunk image loader: hands on to Universal Image Loader's ImageLoader.
package com.a.a.b;

import android.widget.ImageView;
import com.nostra13.universalimageloader.core.ImageLoader;

public class d_2 {
    private static final d_2 INSTANCE = new d_2();

    /** The loader. */
    public static d_2 a() {
        return INSTANCE;
    }

    /** displayImage. */
    public void a(String uri, ImageView imageView) {
        ImageLoader.getInstance().displayImage(uri, imageView);
    }

    /** clearDiskCache. */
    public void b() {
        ImageLoader.getInstance().clearDiskCache();
    }

    /** clearMemoryCache. */
    public void c() {
        ImageLoader.getInstance().clearMemoryCache();
    }
}
