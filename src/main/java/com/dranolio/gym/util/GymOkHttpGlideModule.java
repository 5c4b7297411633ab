package com.dranolio.gym.util;

import android.content.Context;

import com.bumptech.glide.g_2;
import com.bumptech.glide.h_2;
import com.bumptech.glide.integration.okhttp3.OkHttpGlideModule;
import com.bumptech.glide.integration.okhttp3.b_2;
import com.bumptech.glide.load.a_2;
import com.bumptech.glide.load.c.d_2;
import com.dranolio.gym.di.DIProvider;
import com.dranolio.gym.di.DranolioApi;

import java.io.InputStream;

import okhttp3.OkHttpClient;

public class GymOkHttpGlideModule extends OkHttpGlideModule {

    @DranolioApi
    protected OkHttpClient client;

    @Override
    public void registerComponents(Context context, g_2 glide) {
        // Injection has to run first, because the next statement reads client.
        DIProvider.getDI(context).inject(this);
        glide.a(d_2.class, InputStream.class,
                new b_2.a_2(client));

    }

    @Override
    public void applyOptions(Context context, h_2 builder) {
        super.applyOptions(context, builder);
        // This runs after super.applyOptions, so this format wins over any set there.
        builder.a(a_2.ALWAYS_ARGB_8888);
    }

}
