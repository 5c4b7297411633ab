/*
 * Adds a fixed User-Agent and Accept-Language header to each request that passes through an OkHttp
 * client, using the two values given at construction, and passes the rest of the request and the
 * response on unchanged.
 */
package com.dranolio.core.util.network.interceptor;

import com.google.common.base.Preconditions;
import com.google.common.base.Strings;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

public class BaseInterceptor implements Interceptor {

    private final String mLocale;
    private final String mAgent;

    public BaseInterceptor(String locale, String agent) {
        // Both values must be non-null and non-empty, or construction throws
        // IllegalArgumentException before any field is set.
        Preconditions.checkArgument(!Strings.isNullOrEmpty(locale));
        Preconditions.checkArgument(!Strings.isNullOrEmpty(agent));
        mLocale = locale;
        mAgent = agent;
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        return chain.proceed(buildRequest(chain.request()));
    }

    private Request buildRequest(Request originalRequest) {
        return originalRequest.newBuilder()
                .header("User-Agent", mAgent)
                .header("Accept-Language", mLocale)
                .build();
    }
}
