package com.syririo.linahu.aliuser.util;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.q.e_2;
import com.syririo.linahu.aliuser.R;
import com.youth.banner.loader.ImageLoader;

/**
 * @describe 图片加载类
 */
public class GlideBannerImageLoader extends ImageLoader {
    /**
     * Path is passed to Glide untyped, so any model Glide accepts can be used as a banner item.
     */
    @Override
    public void displayImage(Context context, Object path, ImageView imageView) {
        RequestBuilder<Drawable> requestBuilder = Glide.e(context).a(path);
        // The transparent colour resource is handed to the options together with b().
        e_2 requestOptions = new e_2()
                .b().b(R.color.transparent);
        requestBuilder.a(requestOptions);
        requestBuilder.a(com.bumptech.glide.load.p.e.c_2.c());
        requestBuilder.a(imageView);
    }

}
