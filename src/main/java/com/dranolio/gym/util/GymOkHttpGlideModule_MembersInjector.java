package com.dranolio.gym.util;

import b.b_2;

import javax.a.a_2;

import okhttp3.OkHttpClient;

/**
 * Fills GymOkHttpGlideModule.client from the provider.
 */
public final class GymOkHttpGlideModule_MembersInjector
        implements b_2<GymOkHttpGlideModule> {
    private final a_2<OkHttpClient> clientProvider;

    public GymOkHttpGlideModule_MembersInjector(
            a_2<OkHttpClient> clientProvider) {
        this.clientProvider = clientProvider;
    }

    public static b_2<GymOkHttpGlideModule> create(
            a_2<OkHttpClient> clientProvider) {
        return new GymOkHttpGlideModule_MembersInjector(clientProvider);
    }

    @Override
    public void injectMembers(GymOkHttpGlideModule instance) {
        // A null instance fails with an explicit message before the provider is touched.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        instance.client = clientProvider.get();
    }

    /**
     * Unlike injectMembers, this does not check instance for null.
     */
    public static void injectClient(GymOkHttpGlideModule instance,
            a_2<OkHttpClient> client) {
        instance.client = client.get();
    }
}
