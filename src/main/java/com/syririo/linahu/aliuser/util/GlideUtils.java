/*
 * Static shortcuts that load a bitmap, a URL or a drawable resource id into an ImageView through
 * Glide. Most calls start from Glide.with(context), add a cross-fade and optionally one of two
 * shared option sets, then call into() last, which starts the request. The two option sets are
 * built once when the class loads and reused across calls. loadRounded differs: it has no
 * cross-fade and uses a fixed rounded-corner transform on a 300 by 300 decode.
 */
package com.syririo.linahu.aliuser.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.request.RequestOptions;

public class GlideUtils {

    /**
     * Shared by loadBitmap, loadUrlCenterCrop and loadResourceCenterCrop. Because it is static
     * final, it is created once when the class loads.
     */
    private static final RequestOptions centerCropOptions = new RequestOptions()
            .centerCrop();

    /**
     * Used only by loadUrlCircle. circleCrop crops to a centred square and masks it to a circle,
     * so a 200x100 image shows its middle 100x100 area as a circle.
     */
    private static final RequestOptions circleCropOptions = new RequestOptions()
            .circleCrop();

    /**
     * A Bitmap already in memory still goes through Glide, so it gets the same cross-fade and
     * centre crop as URL loads.
     */
    public static void loadBitmap(Context context, Bitmap bitmap, ImageView imageView) {
        RequestBuilder<Drawable> requestBuilder = Glide.with(context).load(bitmap);
        requestBuilder.transition(com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions.withCrossFade());
        requestBuilder.apply(centerCropOptions);
        requestBuilder.into(imageView);
    }

    public static void loadUrlCenterCrop(Context context, String url, ImageView imageView) {
        RequestBuilder<Drawable> requestBuilder = Glide.with(context).load(url);
        requestBuilder.transition(com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions.withCrossFade());
        requestBuilder.apply(centerCropOptions);
        requestBuilder.into(imageView);
    }

    public static void loadUrlCircle(Context context, String url, ImageView imageView) {
        RequestBuilder<Drawable> requestBuilder = Glide.with(context).load(url);
        requestBuilder.transition(com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions.withCrossFade());
        requestBuilder.apply(circleCropOptions);
        requestBuilder.into(imageView);
    }

    /**
     * With no scale option set, Glide picks the fit from the ImageView's own scaleType.
     */
    public static void loadUrlPlain(Context context, String url, ImageView imageView) {
        RequestBuilder<Drawable> requestBuilder = Glide.with(context).load(url);
        requestBuilder.transition(com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions.withCrossFade());
        requestBuilder.into(imageView);
    }

    /**
     * resource is an Android drawable resource id. As in loadUrlPlain, scaling is left to the
     * ImageView's scaleType.
     */
    public static void loadResource(Context context, int resource, ImageView imageView) {
        RequestBuilder<Drawable> requestBuilder = Glide.with(context).load(resource);
        requestBuilder.transition(com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions.withCrossFade());
        requestBuilder.into(imageView);
    }

    public static void loadResourceCenterCrop(Context context, int resource, ImageView imageView) {
        RequestBuilder<Drawable> requestBuilder = Glide.with(context)
                .load(resource);
        requestBuilder.transition(com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions.withCrossFade());
        requestBuilder.apply(centerCropOptions);
        requestBuilder.into(imageView);
    }

    /**
     * Builds the same request as loadUrlPlain.
     */
    public static void loadUrl(Context context, String url, ImageView imageView) {
        RequestBuilder<Drawable> requestBuilder = Glide.with(context).load(url);
        requestBuilder.transition(com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions.withCrossFade());
        requestBuilder.into(imageView);
    }

    public static void loadRounded(Context context, String url, ImageView imageView, int radius) {
        // bitmapTransform makes the rounded-corner transform, with a 10 pixel corner radius, the
        // only transformation, so scaleType-based fitting is not applied. override(300, 300)
        // decodes the image at 300 by 300 pixels before the corners are rounded.
        RequestOptions requestOptions = RequestOptions.bitmapTransform(new com.bumptech.glide.load.resource.bitmap.RoundedCorners(10))
                .override(300, 300);
        RequestBuilder<Drawable> requestBuilder = Glide.with(context).load(url);
        requestBuilder.apply(requestOptions);
        requestBuilder.into(imageView);
    }
}
