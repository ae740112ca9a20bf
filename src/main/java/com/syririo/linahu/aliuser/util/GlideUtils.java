package com.syririo.linahu.aliuser.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.q.e_2;

/**
 * Both option sets are static and shared, so they are built once and reused by every load.
 */
public class GlideUtils {

    private static final e_2 centerCropOptions = new e_2()
            .b();

    private static final e_2 circleCropOptions = new e_2()
            .c();

    /**
     * The bitmap is loaded as it is, with no size limit.
     */
    public static void loadBitmap(Context context, Bitmap bitmap, ImageView imageView) {
        RequestBuilder<Drawable> requestBuilder = Glide.e(context).a(bitmap);
        requestBuilder.a(com.bumptech.glide.load.p.e.c_2.c());
        requestBuilder.a(centerCropOptions);
        requestBuilder.a(imageView);
    }

    public static void loadUrlCenterCrop(Context context, String url, ImageView imageView) {
        RequestBuilder<Drawable> requestBuilder = Glide.e(context).a(url);
        requestBuilder.a(com.bumptech.glide.load.p.e.c_2.c());
        requestBuilder.a(centerCropOptions);
        requestBuilder.a(imageView);
    }

    public static void loadUrlCircle(Context context, String url, ImageView imageView) {
        RequestBuilder<Drawable> requestBuilder = Glide.e(context).a(url);
        requestBuilder.a(com.bumptech.glide.load.p.e.c_2.c());
        requestBuilder.a(circleCropOptions);
        requestBuilder.a(imageView);
    }

    public static void loadUrlPlain(Context context, String url, ImageView imageView) {
        RequestBuilder<Drawable> requestBuilder = Glide.e(context).a(url);
        requestBuilder.a(com.bumptech.glide.load.p.e.c_2.c());
        requestBuilder.a(imageView);
    }

    public static void loadResource(Context context, int resource, ImageView imageView) {
        RequestBuilder<Drawable> requestBuilder = Glide.e(context).a(resource);
        requestBuilder.a(com.bumptech.glide.load.p.e.c_2.c());
        requestBuilder.a(imageView);
    }

    public static void loadResourceCenterCrop(Context context, int resource, ImageView imageView) {
        RequestBuilder<Drawable> requestBuilder = Glide.e(context)
                .a(resource);
        requestBuilder.a(com.bumptech.glide.load.p.e.c_2.c());
        requestBuilder.a(centerCropOptions);
        requestBuilder.a(imageView);
    }

    public static void loadUrl(Context context, String url, ImageView imageView) {
        RequestBuilder<Drawable> requestBuilder = Glide.e(context).a(url);
        requestBuilder.a(com.bumptech.glide.load.p.e.c_2.c());
        requestBuilder.a(imageView);
    }

    /**
     * The radius argument is never read. Corners are fixed at 10 and the size at 300×300 whatever
     * the view is.
     */
    public static void loadRounded(Context context, String url, ImageView imageView, int radius) {
        e_2 requestOptions = e_2.b(new com.bumptech.glide.load.p.c.u(10))
                .a(300, 300);
        RequestBuilder<Drawable> requestBuilder = Glide.e(context).a(url);
        requestBuilder.a(requestOptions);
        requestBuilder.a(imageView);
    }
}
