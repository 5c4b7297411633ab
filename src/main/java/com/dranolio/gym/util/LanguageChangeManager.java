package com.dranolio.gym.util;

import android.content.Context;

import com.bumptech.glide.g_2;
import com.bumptech.glide.integration.okhttp3.b_2;
import com.bumptech.glide.load.c.d_2;
import com.dranolio.gym.di.DranolioApi;
import com.dranolio.gym.network.TranslationsDownloader;

import java.io.IOException;
import java.io.InputStream;

import okhttp3.Cache;
import okhttp3.OkHttpClient;

import retrofit2.adapter.rxjava.HttpException;

import rx.c.c_2;
import rx.j.a.a_2;
import rx.schedulers.Schedulers;

/**
 * The fields are assigned from outside. The constructor leaves cacheLazy, client and
 * translationsDownloader null, and handleLanguageChange needs all three.
 */
public class LanguageChangeManager {
    protected Cache cacheLazy;

    @DranolioApi
    protected OkHttpClient client;

    protected TranslationsDownloader translationsDownloader;

    public LanguageChangeManager() {
    }

    public void handleLanguageChange(Context appContext) {
        try {
            // The cache is evicted first. If evictAll throws IOException, every later step,
            // including the translations download, is skipped.
            this.cacheLazy.evictAll();
            g_2.a(appContext).a(d_2.class, InputStream.class,
                    new b_2.a_2(client));
            g_2.a(appContext).h();
            // The i() call is wrapped and handed to Schedulers.io() rather than run inline.
            a_2
                    .a(new rx.c.d_2<Void>() {

                       @Override
                       public Void call() {
                           g_2.a(appContext).i();
                           return null;
                       }

                   })
                    .a(Schedulers.io())
                    .k();
            translationsDownloader.downloadStaticTexts()
                    .a(c_2.a(), new rx.c.b_2<Throwable>() {
                        @Override
                        public void call(Throwable throwable) {
                            // Only HttpException failures are logged. Any other download error is
                            // silently dropped.
                            if (throwable instanceof HttpException) {
                                g.a.a_2.b(throwable, "Unable to download translations after update");
                            }
                        }
                    });
        } catch (IOException e) {
            g.a.a_2.b(e, "Error when resetting cache on language change.");
        }
    }
}
