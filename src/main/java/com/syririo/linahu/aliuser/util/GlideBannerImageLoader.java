/*
 * Loads each banner slide into its ImageView through Glide. The path object goes to load() as
 * given, so it can be any model Glide accepts, such as a URL or a resource id. The image is
 * centre-cropped, a transparent placeholder shows while it loads, and the finished image
 * cross-fades in.
 */
package com.syririo.linahu.aliuser.util;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.request.RequestOptions;
import com.syririo.linahu.aliuser.R;
import com.youth.banner.loader.ImageLoader;

/**
 * @describe 图片加载类
 */
public class GlideBannerImageLoader extends ImageLoader {
    @Override
    public void displayImage(Context context, Object path, ImageView imageView) {
        RequestBuilder<Drawable> requestBuilder = Glide.with(context).load(path);
        // The transparent colour resource is handed to the options together with centerCrop().
        RequestOptions requestOptions = new RequestOptions()
                .centerCrop().placeholder(R.color.transparent);
        requestBuilder.apply(requestOptions);
        requestBuilder.transition(com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions.withCrossFade());
        // into() starts the request, so the options and transition must be applied before this
        // call.
        requestBuilder.into(imageView);
    }

}
