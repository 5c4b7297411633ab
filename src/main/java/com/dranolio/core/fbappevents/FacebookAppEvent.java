/*
 * Sends a one-time install event to a backend. install checks a persisted flag, then builds the
 * request lazily through a deferred observable that reads advertising data. It posts the request
 * with a Retrofit client built for the given base URL on the IO scheduler, and sets the flag only
 * after a successful response. Errors, including a missing advertiser id, are only logged and
 * leave the flag unset, so a later call tries again.
 */
package com.dranolio.core.fbappevents;

import com.google.gson.Gson;

import timber.log.Timber;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.http.Body;
import retrofit2.http.POST;

import rx.functions.Action1;
import rx.functions.Func0;
import rx.functions.Func1;
import rx.Observable;
import rx.schedulers.Schedulers;

public final class FacebookAppEvent {
    private static final String MOBILE_APP_INSTALL_EVENT_NAME = "MOBILE_APP_INSTALL";

    private FacebookAppEvent() {
    }

    public static void install(
            final FacebookAppEventPersistence persistence,
            final String baseUrl,
            final AdvertisingInformationProvider provider,
            final AppSource source
    ) {
        // This check runs synchronously on the caller's thread before any work is scheduled.
        if (persistence.installEventAlreadySent()) {
            return;
        }

        // A new Retrofit instance is built for each send, and its Gson converter turns
        // AppEventRequest into the nested event JSON.
        appEventRequestObservable(provider, source).flatMap(new Func1<AppEventRequest, Observable<Void>>() {
            @Override
            public Observable<Void> call(AppEventRequest appEventRequest) {
                return new Retrofit.Builder()
                        .baseUrl(baseUrl)
                        .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                        .addConverterFactory(GsonConverterFactory.create(new Gson()))
                        .build()
                        .create(RetrofitFbAppEventService.class)
                        .appEvent(appEventRequest);
            }
        }).subscribeOn(Schedulers.io()).unsubscribeOn(Schedulers.io()).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                // Reached only when the POST emits, that is, when the server call succeeded; it
                // runs on an IO thread.
                persistence.installEventAlreadySent(true);
                Timber.i(MOBILE_APP_INSTALL_EVENT_NAME + " success");
            }
        }, new Action1<Throwable>() {
            @Override
            public void call(Throwable throwable) {
                Timber.e(throwable, MOBILE_APP_INSTALL_EVENT_NAME + " error");
            }
        });
    }

    private static Observable<AppEventRequest> appEventRequestObservable(final AdvertisingInformationProvider provider, final AppSource applicationSource) {
        // defer postpones the provider calls until subscription, so they run on the IO scheduler
        // chosen by subscribeOn instead of the caller's thread.
        return Observable.defer(new Func0<Observable<AppEventRequest>>() {
            @Override
            public Observable<AppEventRequest> call() {
                final String advertiserId = provider.getAdvertiserId();
                // Without an advertiser id the chain fails here and nothing is posted.
                if (advertiserId == null) {
                    return Observable.error(new IllegalStateException("AndroidAdvertiserId is null"));
                }

                // The flags are strings that invert the "limited" checks: limited gives "0",
                // otherwise "1".
                final String advertiserTrackingEnabled = provider.isTrackingLimited() ? "0" : "1";
                final String applicationTrackingEnabled = provider.shouldLimitEventAndDataUsage() ? "0" : "1";
                return Observable.just(new AppEventRequest(
                        applicationSource.apiValue,
                        MOBILE_APP_INSTALL_EVENT_NAME,
                        advertiserId,
                        advertiserTrackingEnabled,
                        applicationTrackingEnabled
                ));
            }
        });
    }

    private interface RetrofitFbAppEventService {
        @POST("user/v1/facebook/events")
        Observable<Void> appEvent(@Body AppEventRequest body);
    }

    /**
     * Names the sending app; apiValue is the exact string placed in application_source.
     */
    public enum AppSource {
        BODYWEIGHT("bodyweight"),
        GYM("gym"),
        NUTRITION("nutrition"),
        RUNNING("running");

        public final String apiValue;

        AppSource(final String apiValue) {
            this.apiValue = apiValue;
        }
    }
}
