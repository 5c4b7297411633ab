package com.dranolio.gym.network.services.staticResources;

import java.util.Map;

import retrofit2.http.GET;
import retrofit2.http.Header;

import rx.c_2;

public interface StaticTextService {

    /**
     * Accept-Language picks the language; the reply maps text keys to strings.
     */
    @GET("static/texts")
    c_2<Map<String, String>> fetchTranslations(@Header("Accept-Language") String acceptLanguage);

}
