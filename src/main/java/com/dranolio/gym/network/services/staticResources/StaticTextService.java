/*
 * A Retrofit call that fetches static texts for the language given in Accept-Language; the
 * response body is read as a String-to-String map.
 */
package com.dranolio.gym.network.services.staticResources;

import java.util.Map;

import retrofit2.http.GET;
import retrofit2.http.Header;

import rx.Observable;

public interface StaticTextService {

    @GET("static/texts")
    Observable<Map<String, String>> fetchTranslations(@Header("Accept-Language") String acceptLanguage);

}
