/*
 * Glide module that makes Glide load GlideUrl requests through the app's injected OkHttpClient,
 * and that decodes images as ARGB_8888.
 */
package com.dranolio.gym.util;

import android.content.Context;

import com.bumptech.glide.Glide;
import com.bumptech.glide.GlideBuilder;
import com.bumptech.glide.integration.okhttp3.OkHttpGlideModule;
import com.bumptech.glide.integration.okhttp3.OkHttpUrlLoader;
import com.bumptech.glide.load.DecodeFormat;
import com.bumptech.glide.load.model.GlideUrl;
import com.dranolio.gym.di.DIProvider;
import com.dranolio.gym.di.DranolioApi;

import java.io.InputStream;

import okhttp3.OkHttpClient;

public class GymOkHttpGlideModule extends OkHttpGlideModule {

    @DranolioApi
    protected OkHttpClient client;

    @Override
    public void registerComponents(Context context, Glide glide) {
        // Injection must run before registration; otherwise client would still be null when it is
        // handed to the loader factory.
        DIProvider.getDI(context).inject(this);
        glide.register(GlideUrl.class, InputStream.class,
                new OkHttpUrlLoader.Factory(client));

    }

    @Override
    public void applyOptions(Context context, GlideBuilder builder) {
        super.applyOptions(context, builder);
        // Applied after the parent's options, so this decode format takes effect over any format
        // the parent set. ARGB_8888 uses four bytes per pixel.
        builder.setDecodeFormat(DecodeFormat.ALWAYS_ARGB_8888);
    }

}
