/*
 * Tests the app's network error handling without a server. DranolioApiExceptionFunc1 turns an HTTP
 * error body into per-field error codes, and passes any other throwable through as it is.
 * RetryWithDelay stops resubscribing after its limit and re-emits the original error.
 */
package com.dranolio.core.util.network;

import android.app.Application;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.io.IOException;
import java.lang.annotation.Annotation;
import java.util.Arrays;
import java.util.concurrent.atomic.AtomicInteger;

import okhttp3.MediaType;
import okhttp3.ResponseBody;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.HttpException;
import retrofit2.converter.gson.GsonConverterFactory;
import rx.Observable;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class NetworkErrorHandlingTest {

    /**
     * A Retrofit is built only for its Gson converter of ErrorResponse; nothing is requested, so
     * the base URL only has to be valid.
     */
    private final DranolioApiExceptionFunc1<Void> func = DranolioApiExceptionFunc1.newInstance(
            new Retrofit.Builder().baseUrl("http://localhost/")
                    .addConverterFactory(GsonConverterFactory.create()).build()
                    .<ErrorResponse>responseBodyConverter(ErrorResponse.class, new Annotation[0]));

    @Test
    public void httpErrorBodyBecomesErrorCodes() {
        HttpException http = new HttpException(Response.error(422, ResponseBody.create(
                MediaType.parse("application/json"),
                "{\"codes\":{\"email\":[{\"error\":\"taken\"},{\"other\":\"x\"},{\"error\":\"invalid\"}]}}")));

        DranolioApiException e = (DranolioApiException) error(func.call(http));

        assertSame(http, e.getHttpException());
        assertEquals(Arrays.asList("taken", "invalid"), e.getErrorCode("email"));
        // A field with no entries gives an empty list, not null.
        assertEquals(0, e.getErrorCode("password").size());
    }

    @Test
    public void otherErrorsPassUnchanged() {
        IOException io = new IOException("offline");
        assertSame(io, error(func.call(io)));
    }

    @Test
    public void retryWithDelayGivesUpAfterMaxTries() {
        final AtomicInteger tries = new AtomicInteger();
        IOException io = new IOException("down");
        // retryWhen resubscribes on each retry, so doOnSubscribe counts every attempt, the first
        // included.
        Observable<Object> failing = Observable.error(io).doOnSubscribe(tries::incrementAndGet);

        // With these arguments there are three subscriptions in all, and then the very same
        // IOException comes out.
        assertSame(io, error(failing.retryWhen(new RetryWithDelay(3, 1))));
        assertEquals(3, tries.get());
    }

    private static Throwable error(Observable<?> observable) {
        // materialize turns the error into a notification, so first() returns it instead of
        // throwing; a value emitted first would give a null throwable.
        return observable.materialize().toBlocking().first().getThrowable();
    }
}
