/*
 * Data flows from Context and Gson into caches and OkHttp clients, then into Retrofit instances,
 * and finally into API interfaces. Most APIs come in pairs: a Retrofit-generated proxy bound under
 * @PureRetrofitService, and an unqualified binding that returns a Retrofit*Service class
 * implementing the same interface. Plain injection of the interface therefore gets that class, not
 * the proxy. The Gym client uses the injected shared cache, while the Dranolio client builds its
 * own.
 */
package com.dranolio.gym.di;

import android.content.Context;
import android.os.Build;

import com.dranolio.core.util.network.interceptor.BaseInterceptor;
import com.dranolio.gym.assessment.network.AssessmentApi;
import com.dranolio.gym.assessment.network.RetrofitAssessmentApi;
import com.dranolio.gym.network.AuthorizationBearerInterceptor;
import com.dranolio.gym.network.WorkoutCachingInterceptor;
import com.dranolio.gym.network.services.coach.CoachApi;
import com.dranolio.gym.network.services.coach.RetrofitCoachService;
import com.dranolio.gym.network.services.payment.PaymentApi;
import com.dranolio.gym.network.services.payment.RetrofitPaymentService;
import com.dranolio.gym.network.services.staticResources.StaticTextService;
import com.dranolio.gym.network.services.user.dranolio.DranolioUserApi;
import com.dranolio.gym.network.services.user.dranolio.RetrofitDranolioUserService;
import com.dranolio.gym.network.services.user.gym.GymUserApi;
import com.dranolio.gym.network.services.user.gym.RetrofitGymUserService;
import com.dranolio.gym.network.services.workouts.RetrofitWorkoutService;
import com.dranolio.gym.network.services.workouts.WorkoutService;
import com.dranolio.gym.user.AuthManager;
import com.google.gson.Gson;

import java.io.File;
import java.io.IOException;
import java.util.Locale;

import okhttp3.Cache;
import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Response;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Builds two base clients, Gym and Dranolio. An authorized client is layered on the Dranolio
 * one, with a Retrofit per client and the API bindings on top. Qualifier annotations keep
 * same-typed bindings apart.
 */
public class NetworkModule {
    /**
     * Example with SDK 30, manufacturer "X" and model "Y1": the result is "gym-android-362
     * (com.dranolio.gym--release; Android-30; X Y1)". The empty third argument is what produces
     * the double hyphen. replaceAll drops every character outside space through tilde, so an
     * accented letter or emoji in a device name is removed and the string stays printable ASCII.
     */
    private static final String USER_AGENT = String.format(Locale.US, "gym-android-%d (%s-%s-%s; Android-%d; %s %s)", 362, "com.dranolio.gym", "", "release", Build.VERSION.SDK_INT, Build.MANUFACTURER, Build.MODEL)
            .replaceAll("[^ -~]", "");
    /**
     * Used as the default Accept value on the Gym client only.
     */
    public static final MediaType GYM_CUSTOM_MEDIA_TYPE = MediaType.parse("application/vnd.dranolio.gym.v2+json");

    /**
     * Placed directly in the app cache directory with a 10 MiB limit. The Dranolio client's cache
     * uses a "dranolio" subdirectory, so the two caches do not write to the same directory.
     */
    protected Cache provideCache(final Context applicationContext) {
        return new Cache(applicationContext.getCacheDir(), 10 * 1024 * 1024); // 10MiB
    }


    @GymApi
    protected Retrofit provideRetrofitInstanceGym(final Gson gson, @GymApi final OkHttpClient okHttpClient, final EndpointConfig endpoints) {
        final Retrofit.Builder retrofitBuilder = new Retrofit.Builder()
                .baseUrl(endpoints.gymBaseUrl())
                .addConverterFactory(GsonConverterFactory.create(gson));

        retrofitBuilder.client(okHttpClient);
        retrofitBuilder.addCallAdapterFactory(RxJavaCallAdapterFactory.create());

        return retrofitBuilder.build();
    }


    /**
     * Same setup as the Gym instance, but with the Dranolio base URL and the unauthenticated
     * Dranolio client.
     */
    @DranolioApi
    protected Retrofit provideRetrofitInstanceDranolio(final Gson gson, @DranolioApi final OkHttpClient okHttpClient, final EndpointConfig endpoints) {
        final Retrofit.Builder retrofitBuilder = new Retrofit.Builder()
                .baseUrl(endpoints.dranolioBaseUrl())
                .addConverterFactory(GsonConverterFactory.create(gson));

        retrofitBuilder.client(okHttpClient);
        retrofitBuilder.addCallAdapterFactory(RxJavaCallAdapterFactory.create());

        return retrofitBuilder.build();
    }

    /**
     * OkHttp runs application interceptors in the order they are added: first the Accept
     * interceptor, then WorkoutCachingInterceptor. BaseInterceptor is a network interceptor, so it
     * runs only for requests that actually reach the network, not for responses served from the
     * cache.
     */
    @GymApi
    protected OkHttpClient provideOKHttpClientGym(final Context applicationContext, final Cache cache, final Gson gson) {
        final OkHttpClient.Builder okHttpBuilder = new OkHttpClient.Builder();

        okHttpBuilder.cache(cache);

        okHttpBuilder.followRedirects(true);
        okHttpBuilder.followSslRedirects(true);

        okHttpBuilder.interceptors().add(new Interceptor() {
            @Override
            public Response intercept(Chain chain) throws IOException {
                //Set custom Accept header
                if (chain.request().header("Accept") == null) {
                    // A request that already declares an Accept header keeps it. A request with
                    // none goes out with application/vnd.dranolio.gym.v2+json.
                    return chain.proceed(
                            chain.request().newBuilder()
                                    .addHeader("Accept", GYM_CUSTOM_MEDIA_TYPE.toString())
                                    .build());
                }
                return chain.proceed(chain.request());
            }
        });
        // Added after the Accept interceptor, so the requests it sees already carry the Accept
        // header.
        okHttpBuilder.interceptors().add(new WorkoutCachingInterceptor(gson));

        // The language is read once, when the client is built. A later locale change is not
        // reflected until a new client is built.
        okHttpBuilder.networkInterceptors().add(new BaseInterceptor(applicationContext.getResources().getConfiguration().locale.getLanguage(), USER_AGENT));

        return okHttpBuilder.build();
    }


    /**
     * This client has none of the Gym client's application interceptors; BaseInterceptor is its
     * only interceptor. Its cache is created here rather than injected.
     */
    @DranolioApi
    protected OkHttpClient provideOKHttpClientDranolio(final Context applicationContext) {
        final OkHttpClient.Builder okHttpBuilder = new OkHttpClient.Builder();

        final Cache cache = new Cache(new File(applicationContext.getCacheDir(), "dranolio"), 10 * 1024 * 1024); // 10MiB
        okHttpBuilder.cache(cache);

        okHttpBuilder.followRedirects(true);
        okHttpBuilder.followSslRedirects(true);

        okHttpBuilder.networkInterceptors().add(new BaseInterceptor(applicationContext.getResources().getConfiguration().locale.getLanguage(), USER_AGENT));

        return okHttpBuilder.build();
    }

    @AuthorizedDranolioApi
    protected OkHttpClient provideOkHttpClientAuthorizedDranolio(@DranolioApi final OkHttpClient okHttpClient, AuthManager authManager) {
        AuthorizationBearerInterceptor interceptor = new AuthorizationBearerInterceptor(authManager);
        return okHttpClient.newBuilder().addInterceptor(interceptor).build();
    }

    /**
     * Same base URL as the plain Dranolio instance. Only the client differs: it is the one
     * carrying the bearer interceptor.
     */
    @AuthorizedDranolioApi
    protected Retrofit provideRetrofitInstanceAuthorizedDranolio(final Gson gson, @AuthorizedDranolioApi final OkHttpClient okHttpClient, final EndpointConfig endpoints) {
        final Retrofit.Builder retrofitBuilder = new Retrofit.Builder()
                .baseUrl(endpoints.dranolioBaseUrl())
                .addConverterFactory(GsonConverterFactory.create(gson));

        retrofitBuilder.client(okHttpClient);
        retrofitBuilder.addCallAdapterFactory(RxJavaCallAdapterFactory.create());

        return retrofitBuilder.build();
    }

    @PureRetrofitService
    protected WorkoutService providePureWorkoutService(final @GymApi Retrofit retrofit) {
        return retrofit.create(WorkoutService.class);
    }

    /**
     * Returns the injected implementation as its interface. Its construction is left to the
     * injector.
     */
    protected WorkoutService provideWorkoutService(final RetrofitWorkoutService retrofitService) {
        return retrofitService;
    }

    /**
     * This API has no wrapper class, so injecting StaticTextService gives the Retrofit proxy
     * itself.
     */
    protected StaticTextService provideStaticTextService(final @GymApi Retrofit retrofit) {
        return retrofit.create(StaticTextService.class);
    }

    /**
     * Built on the Gym Retrofit, like the workout and coach proxies.
     */
    @PureRetrofitService
    protected GymUserApi providePureGymUserApi(final @GymApi Retrofit retrofit) {
        return retrofit.create(GymUserApi.class);
    }

    protected GymUserApi provideGymUserApi(final RetrofitGymUserService retrofitService) {
        return retrofitService;
    }

    @PureRetrofitService
    protected CoachApi providePureCoachApi(final @GymApi Retrofit retrofit) {
        return retrofit.create(CoachApi.class);
    }

    protected CoachApi provideCoachApi(final RetrofitCoachService retrofitService) {
        return retrofitService;
    }

    /**
     * Uses the unauthenticated Dranolio Retrofit, not the authorized one.
     */
    @PureRetrofitService
    protected DranolioUserApi providePureFlApi(final @DranolioApi Retrofit retrofit) {
        return retrofit.create(DranolioUserApi.class);
    }

    protected DranolioUserApi provideDranolioApi(final RetrofitDranolioUserService retrofitService) {
        return retrofitService;
    }

    /**
     * Also built on the unauthenticated Dranolio Retrofit.
     */
    @PureRetrofitService
    protected PaymentApi providePurePaymentApi(@DranolioApi Retrofit retrofit) {
        return retrofit.create(PaymentApi.class);
    }

    protected PaymentApi providePaymentApi(final RetrofitPaymentService retrofitService) {
        return retrofitService;
    }

    /**
     * Unlike the other pairs, the method named provideAssessmentApi is the qualified proxy
     * binding. The unqualified AssessmentApi binding is the one named
     * provideRetrofitAssessmentApi, below.
     */
    @PureRetrofitService
    protected AssessmentApi provideAssessmentApi(final @GymApi Retrofit retrofit) {
        return retrofit.create(AssessmentApi.class);
    }

    protected AssessmentApi provideRetrofitAssessmentApi(final RetrofitAssessmentApi retrofitAssessmentApi) {
        return retrofitAssessmentApi;
    }
}
