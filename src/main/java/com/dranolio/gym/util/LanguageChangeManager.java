/*
 * Resets cached data after a language change. It empties the OkHttp cache, points Glide's GlideUrl
 * loader at the injected client, clears Glide's memory cache and then its disk cache, and requests
 * the static texts again. The three fields must already be injected before handleLanguageChange
 * runs.
 */
package com.dranolio.gym.util;

import android.content.Context;

import com.bumptech.glide.Glide;
import com.bumptech.glide.integration.okhttp3.OkHttpUrlLoader;
import com.bumptech.glide.load.model.GlideUrl;
import com.dranolio.gym.di.DranolioApi;
import com.dranolio.gym.network.TranslationsDownloader;

import java.io.IOException;
import java.io.InputStream;

import okhttp3.Cache;
import okhttp3.OkHttpClient;

import retrofit2.adapter.rxjava.HttpException;

import rx.functions.Actions;
import rx.util.async.Async;
import rx.schedulers.Schedulers;

public class LanguageChangeManager {
    /**
     * Filled by members injection; the no-argument constructor leaves it null.
     */
    protected Cache cacheLazy;

    @DranolioApi
    protected OkHttpClient client;

    protected TranslationsDownloader translationsDownloader;

    public LanguageChangeManager() {
    }

    public void handleLanguageChange(Context appContext) {
        // An IOException from evictAll skips every later step, including the translation download,
        // and is only logged.
        try {
            this.cacheLazy.evictAll();
            // Re-registers the GlideUrl loader with the injected client, replacing the one set up
            // when Glide was built.
            Glide.get(appContext).register(GlideUrl.class, InputStream.class,
                    new OkHttpUrlLoader.Factory(client));
            // Glide's memory clear is run inline here on the caller's thread, while its disk clear
            // is handed to Async.start below.
            Glide.get(appContext).clearMemory();
            // The clearDiskCache() call is wrapped and handed to Schedulers.io() rather than run inline.
            Async
                    .start(new rx.functions.Func0<Void>() {

                       @Override
                       public Void call() {
                           Glide.get(appContext).clearDiskCache();
                           return null;
                       }

                   })
                    .observeOn(Schedulers.io())
                    .subscribe();
            // Success results are ignored. Only HttpException failures are logged; other
            // throwables are dropped.
            translationsDownloader.downloadStaticTexts()
                    .subscribe(Actions.empty(), new rx.functions.Action1<Throwable>() {
                        @Override
                        public void call(Throwable throwable) {
                            if (throwable instanceof HttpException) {
                                timber.log.Timber.e(throwable, "Unable to download translations after update");
                            }
                        }
                    });
        } catch (IOException e) {
            timber.log.Timber.e(e, "Error when resetting cache on language change.");
        }
    }
}
