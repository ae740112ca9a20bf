/*
 * Gives the image picker Glide-backed loaders for its grid thumbnails and its full-size previews.
 * Thumbnails are decoded as bitmaps, sized to a resize-by-resize square and centre-cropped over
 * the caller's placeholder. Previews are capped at resizeX by resizeY, fitted whole inside the
 * view and loaded at high priority. Each method builds a fresh request and starts it with into(),
 * and Glide cancels any earlier request bound to the same ImageView.
 */
package com.syririo.linahu.aliuser.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.request.RequestOptions;
import com.zhihu.matisse.engine.ImageEngine;

public class GlideImageEngine implements ImageEngine {

    @Override
    public void loadThumbnail(Context context, int resize, Drawable placeholder, ImageView imageView, Uri uri) {
        RequestBuilder<Bitmap> requestBuilder = Glide.with(context).asBitmap();
        requestBuilder.load(uri);
        RequestOptions requestOptions = new RequestOptions()
                .override(resize, resize)
                .placeholder(placeholder)
                .centerCrop();
        requestBuilder.apply(requestOptions);
        requestBuilder.into(imageView);
    }

    @Override
    public void loadGifThumbnail(Context context, int resize, Drawable placeholder, ImageView imageView, Uri uri) {
        RequestBuilder<Bitmap> requestBuilder = Glide.with(context).asBitmap();
        requestBuilder.load(uri);
        RequestOptions requestOptions = new RequestOptions()
                .override(resize, resize)
                .placeholder(placeholder)
                .centerCrop();
        requestBuilder.apply(requestOptions);
        requestBuilder.into(imageView);
    }

    @Override
    public void loadImage(Context context, int resizeX, int resizeY, ImageView imageView, Uri uri) {
        RequestBuilder<Drawable> requestBuilder = Glide.with(context).load(uri);
        RequestOptions requestOptions = new RequestOptions()
                .override(resizeX, resizeY)
                .priority(Priority.HIGH)
                .fitCenter();
        requestBuilder.apply(requestOptions);
        requestBuilder.into(imageView);
    }

    @Override
    public void loadGifImage(Context context, int resizeX, int resizeY, ImageView imageView, Uri uri) {
        // This overload builds its request from asGif() rather than load(), while the options are the
        // same as the overload above.
        RequestBuilder<com.bumptech.glide.load.resource.gif.GifDrawable> requestBuilder = Glide.with(context).asGif();
        // The uri goes to the GIF-typed builder, so what reaches the view is a GifDrawable.
        requestBuilder.load(uri);
        RequestOptions requestOptions = new RequestOptions()
                .override(resizeX, resizeY)
                .priority(Priority.HIGH)
                .fitCenter();
        requestBuilder.apply(requestOptions);
        requestBuilder.into(imageView);
    }
}
