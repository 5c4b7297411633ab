/*
 * Fills the client field of GymOkHttpGlideModule from a Provider, by direct field assignment.
 */
package com.dranolio.gym.util;

import dagger.MembersInjector;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

public final class GymOkHttpGlideModule_MembersInjector
        implements MembersInjector<GymOkHttpGlideModule> {
    private final Provider<OkHttpClient> clientProvider;

    public GymOkHttpGlideModule_MembersInjector(
            Provider<OkHttpClient> clientProvider) {
        this.clientProvider = clientProvider;
    }

    public static MembersInjector<GymOkHttpGlideModule> create(
            Provider<OkHttpClient> clientProvider) {
        return new GymOkHttpGlideModule_MembersInjector(clientProvider);
    }

    @Override
    public void injectMembers(GymOkHttpGlideModule instance) {
        // A null instance is rejected here, before the provider is read.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        instance.client = clientProvider.get();
    }

    /**
     * Static variant that reads the given provider and assigns the result without the null check
     * on the instance.
     */
    public static void injectClient(GymOkHttpGlideModule instance,
            Provider<OkHttpClient> client) {
        instance.client = client.get();
    }
}
