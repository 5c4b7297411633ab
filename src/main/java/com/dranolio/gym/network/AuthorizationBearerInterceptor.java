/*
 * Rewrites every outgoing OkHttp request to carry an Authorization header taken from AuthManager,
 * then hands the copy down the chain so later interceptors and the network see the authenticated
 * request.
 */
package com.dranolio.gym.network;

import com.dranolio.gym.user.AuthManager;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * {@link okhttp3.Interceptor} which adds an Authorization Bearer Header to each request,
 * using the token from {@link AuthManager#getAuthString()}.
 */
public class AuthorizationBearerInterceptor implements Interceptor {

    public static final String BEARER = "Bearer ";
    public static final String HEADER_AUTHORIZATION = "Authorization";

    private final AuthManager authManager;

    public AuthorizationBearerInterceptor(AuthManager authManager) {
        this.authManager = authManager;
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request original = chain.request();
        Request authenticatedRequest = buildAuthenticatedRequest(original);
        return chain.proceed(authenticatedRequest);
    }

    private Request buildAuthenticatedRequest(Request original) {
        // header() replaces any existing Authorization value, and getAuthString() is read anew for
        // each request, so a changed token takes effect at once.
        return original.newBuilder()
                .header(HEADER_AUTHORIZATION, authManager.getAuthString())
                .build();
    }
}
