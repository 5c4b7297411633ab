package com.dranolio.core.util.network;

import java.util.Set;
import java.util.concurrent.TimeUnit;

import okhttp3.Cache;
import okhttp3.CertificatePinner;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;

import retrofit2.Converter;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;

/**
 * Helper class to provide API network dependencies.
 */
public abstract class NetworkModuleSupport {

    /**
     * Derives a client from the given one with the cache and the interceptors added.
     *
     * @param okHttpClient the frameworks component
     * @param interceptors The set of interceptors defined in the framework
     * @param cache The cache for the new client
     * @return An instance of the OkHttpClient
     */
    protected final OkHttpClient buildAuthorizedOkHttpClient(
            OkHttpClient okHttpClient, Set<Interceptor> interceptors, Cache cache) {
        // Built with newBuilder, so the given client's settings, including its pinner and network
        // interceptors, carry over. Only the cache and application interceptors are added.
        OkHttpClient.Builder builder = okHttpClient.newBuilder().cache(cache);

        for (Interceptor interceptor : interceptors) {
            // Application interceptors run once per call, even when the response comes from the
            // cache.
            builder.addInterceptor(interceptor);
        }

        return builder.build();
    }

    /**
     * Provides a {@linkplain okhttp3.OkHttpClient} to communicate with the server.
     *
     * @return A new {@linkplain okhttp3.OkHttpClient} instance.
     * @param certificatePinner The certificate pinner to pin FL certificates.
     * @param interceptors The set of interceptors defined in the framework
     */
    protected final OkHttpClient buildOkHttpClient(CertificatePinner certificatePinner,
                                             Set<Interceptor> interceptors) {
        // Connect and write time out after 10 s and reads after 30 s. Failed lookups for the API
        // host are logged by LoggingDns.
        OkHttpClient.Builder builder = new OkHttpClient.Builder()
                .dns(new LoggingDns())
                .connectTimeout(10, TimeUnit.SECONDS)
                .writeTimeout(10, TimeUnit.SECONDS)
                .readTimeout(30, TimeUnit.SECONDS)
                .certificatePinner(certificatePinner);

        try {
            // if Stetho exists in classpath, add interceptor
            Class<?> clazz = Class.forName("com.facebook.stetho.okhttp3.StethoInterceptor");
            Interceptor sti = (Interceptor)clazz.newInstance();
            builder.addNetworkInterceptor(sti);
        } catch (Exception ignored) {
            // if Stetho doesn't exist in the current classpath (usually it's release)
            // simply do nothing
        }

        // Network interceptors run for every network request, redirects included, and not for
        // responses served from the cache.
        for (Interceptor interceptor : interceptors) {
            builder.addNetworkInterceptor(interceptor);
        }

        return builder.build();
    }

    protected final Retrofit buildRetrofit(OkHttpClient client,
                                     String baseUrl, Converter.Factory converterFactory) {
        // Calls are adapted to RxJava types by the call adapter. The converter factory handles
        // request and response bodies.
        return new Retrofit.Builder().baseUrl(baseUrl)
                .client(client)
                .addConverterFactory(converterFactory)
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                .build();
    }
}
