package com.dranolio.core.fbappevents;

import com.google.gson.Gson;

import g.a.a_2;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.http.Body;
import retrofit2.http.POST;

import rx.c.b_2;
import rx.c.d_2;
import rx.c.e_2;
import rx.c_2;
import rx.schedulers.Schedulers;

/**
 * Sends the MOBILE_APP_INSTALL event until one send succeeds and the persisted flag records it.
 */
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
        // The flag is set only in the success callback, so a failed attempt is retried on a later
        // install() call.
        if (persistence.installEventAlreadySent()) {
            return;
        }

        // A new Retrofit instance with its own Gson converter is built here for the given baseUrl.
        appEventRequestObservable(provider, source).c(new e_2<AppEventRequest, c_2<Void>>() {
            @Override
            public c_2<Void> call(AppEventRequest appEventRequest) {
                return new Retrofit.Builder()
                        .baseUrl(baseUrl)
                        .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                        .addConverterFactory(GsonConverterFactory.create(new Gson()))
                        .build()
                        .create(RetrofitFbAppEventService.class)
                        .appEvent(appEventRequest);
            }
        }).b(Schedulers.io()).c(Schedulers.io()).a(new b_2<Void>() {
            @Override
            public void call(Void aVoid) {
                // Marking as sent only here keeps failed or skipped sends eligible for a retry.
                persistence.installEventAlreadySent(true);
                a_2.c(MOBILE_APP_INSTALL_EVENT_NAME + " success");
            }
        }, new b_2<Throwable>() {
            @Override
            public void call(Throwable throwable) {
                // Failures, including a missing advertiser id, leave the sent flag unset.
                a_2.b(throwable, MOBILE_APP_INSTALL_EVENT_NAME + " error");
            }
        });
    }

    /**
     * A null advertiser id yields an IllegalStateException instead of a request, so no event is
     * sent without an id.
     */
    private static c_2<AppEventRequest> appEventRequestObservable(final AdvertisingInformationProvider provider, final AppSource applicationSource) {
        return c_2.a(new d_2<c_2<AppEventRequest>>() {
            @Override
            public c_2<AppEventRequest> call() {
                final String advertiserId = provider.getAdvertiserId();
                if (advertiserId == null) {
                    return c_2.a(new IllegalStateException("AndroidAdvertiserId is null"));
                }

                // The flags are inverted: limited tracking sends "0", otherwise "1".
                final String advertiserTrackingEnabled = provider.isTrackingLimited() ? "0" : "1";
                final String applicationTrackingEnabled = provider.shouldLimitEventAndDataUsage() ? "0" : "1";
                return c_2.a(new AppEventRequest(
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
        c_2<Void> appEvent(@Body AppEventRequest body);
    }

    /**
     * apiValue is the application_source sent to the backend; keep it stable when renaming
     * constants.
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
