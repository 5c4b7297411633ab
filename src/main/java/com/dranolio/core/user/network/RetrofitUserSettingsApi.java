/*
 * Adapts a Retrofit REST client to UserSettingsApi. The constructor builds the RetrofitService
 * proxy from an @Authorized Retrofit instance, and each public method calls the matching endpoint
 * under user/v1/status/{product}. Every stream then gets applyIoSchedulers, so subscription and
 * unsubscription run on the io scheduler. No observeOn is added, so callers choose the thread they
 * observe on. The two field getters unwrap a UserSettingsResponse into a Boolean or Integer and
 * replace a null result with the caller's default.
 */
package com.dranolio.core.user.network;

import com.dranolio.core.user.interfaces.Authorized;
import com.dranolio.core.user.model.UpdateUserSettingsRequest;
import com.dranolio.core.user.model.UserSettings;
import com.dranolio.core.user.model.UserSettingsResponse;
import com.dranolio.core.util.RxSchedulerUtil;

import retrofit2.Retrofit;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.PATCH;
import retrofit2.http.Path;

import rx.functions.Func1;
import rx.Observable;

public class RetrofitUserSettingsApi implements UserSettingsApi {

    private final RetrofitService service;

    public RetrofitUserSettingsApi(@Authorized Retrofit retrofit) {
        // The proxy is created once and reused for every call, so all requests share the
        // interceptors and base URL of the injected Retrofit instance.
        service = retrofit.create(RetrofitService.class);
    }

    @Override
    public Observable<UserSettings> getUserSettings(String product) {
        return service.getUserSettings(product)
                .compose(RxSchedulerUtil.<UserSettings>applyIoSchedulers());
    }

    @Override
    public Observable<Void> updateUserSettings(String product,
                                        UpdateUserSettingsRequest request) {
        return service.updateUserSettings(product, request)
                .compose(RxSchedulerUtil.<Void>applyIoSchedulers());
    }

    @Override
    public Observable<Boolean> getBooleanField(String product,
                                        String key,
                                        final boolean def) {
        // The field is fetched by its own key, so only that single value is requested rather than
        // the whole settings object.
        return service.getBooleanField(product, key)
                .map(UserSettingsResponse.BOOLEAN_UNWRAP_FUNCTION)
                .map(new Func1<Boolean, Boolean>() {
                    @Override
                    public Boolean call(Boolean value) {
                        // A null unwrapped value is swapped for the default, so subscribers never
                        // receive null: with def = true and no stored value, the stream emits
                        // true.
                        return value == null ? def : value;
                    }
                })
                .compose(RxSchedulerUtil.<Boolean>applyIoSchedulers());
    }

    @Override
    public Observable<Integer> getIntegerField(String product,
                                        String key,
                                        final int def) {
        return service.getIntegerField(product, key)
                .map(UserSettingsResponse.INTEGER_UNWRAP_FUNCTION)
                .map(new Func1<Integer, Integer>() {
                    @Override
                    public Integer call(Integer value) {
                        // Same fallback as the boolean getter: with def = 5 and a null unwrapped
                        // value, the stream emits 5.
                        return value == null ? def : value;
                    }
                })
                .compose(RxSchedulerUtil.<Integer>applyIoSchedulers());
    }

    /**
     * Both field endpoints use the same GET path and response type; only the unwrap function
     * applied afterwards differs.
     */
    interface RetrofitService {
        @GET("user/v1/status/{product}")
        Observable<UserSettings> getUserSettings(@Path("product") String product);


        @PATCH("user/v1/status/{product}")
        Observable<Void> updateUserSettings(@Path("product") String product,
                                     @Body UpdateUserSettingsRequest request);

        @GET("user/v1/status/{product}/{key}")
        Observable<UserSettingsResponse> getBooleanField(@Path("product") String product,
                                                  @Path("key") String key);

        @GET("user/v1/status/{product}/{key}")
        Observable<UserSettingsResponse> getIntegerField(@Path("product") String product,
                                                  @Path("key") String key);
    }
}
