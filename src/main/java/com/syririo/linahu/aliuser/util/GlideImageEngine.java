package com.syririo.linahu.aliuser.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.q.e_2;
import com.zhihu.matisse.d.a_2;

/**
 * Image engine for the picker, with every load handed to Glide; each request ends by targeting the
 * given ImageView.
 */
public class GlideImageEngine implements a_2 {

    @Override
    public void a(Context context, int resize, Drawable placeholder, ImageView imageView, Uri uri) {
        // The two overloads taking a placeholder share one body, so a change to one should be
        // copied to the other.
        RequestBuilder<Bitmap> requestBuilder = Glide.e(context).a();
        requestBuilder.a(uri);
        // The same value is used for both sides, so the request is sized to a resize × resize
        // square, e.g. 150 gives 150×150.
        e_2 requestOptions = new e_2()
                .a(resize, resize)
                .b(placeholder)
                .b();
        requestBuilder.a(requestOptions);
        requestBuilder.a(imageView);
    }

    @Override
    public void b(Context context, int resize, Drawable placeholder, ImageView imageView, Uri uri) {
        RequestBuilder<Bitmap> requestBuilder = Glide.e(context).a();
        requestBuilder.a(uri);
        e_2 requestOptions = new e_2()
                .a(resize, resize)
                .b(placeholder)
                .b();
        requestBuilder.a(requestOptions);
        requestBuilder.a(imageView);
    }

    @Override
    public void a(Context context, int resizeX, int resizeY, ImageView imageView, Uri uri) {
        // Unlike the placeholder overloads, width and height are set on their own here, so a
        // non-square size is allowed.
        RequestBuilder<Drawable> requestBuilder = Glide.e(context).a(uri);
        e_2 requestOptions = new e_2()
                .a(resizeX, resizeY)
                .a(Priority.HIGH)
                .d();
        requestBuilder.a(requestOptions);
        requestBuilder.a(imageView);
    }

    @Override
    public void b(Context context, int resizeX, int resizeY, ImageView imageView, Uri uri) {
        // This overload builds its request from c() rather than a(), while the options are the
        // same as the overload above.
        RequestBuilder<com.bumptech.glide.load.p.g.c_2> requestBuilder = Glide.e(context).c();
        requestBuilder.a(uri);
        e_2 requestOptions = new e_2()
                .a(resizeX, resizeY)
                .a(Priority.HIGH)
                .d();
        requestBuilder.a(requestOptions);
        requestBuilder.a(imageView);
    }
}
