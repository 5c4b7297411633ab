package com.dranolio.gym.network.services.coach;

import b.b_2;

import com.dranolio.gym.network.CheckAuthTokenObservableProvider;

import javax.a.a_2;

/**
 * Sets the API and the auth-check provider fields of a RetrofitCoachService.
 */
public final class RetrofitCoachService_MembersInjector
        implements b_2<RetrofitCoachService> {
    private final a_2<CoachApi> pureCoachApiProvider;

    private final a_2<CheckAuthTokenObservableProvider> providerProvider;

    public RetrofitCoachService_MembersInjector(
            a_2<CoachApi> pureCoachApiProvider,
            a_2<CheckAuthTokenObservableProvider> providerProvider) {
        this.pureCoachApiProvider = pureCoachApiProvider;
        this.providerProvider = providerProvider;
    }

    public static b_2<RetrofitCoachService> create(
            a_2<CoachApi> pureCoachApiProvider,
            a_2<CheckAuthTokenObservableProvider> providerProvider) {
        return new RetrofitCoachService_MembersInjector(pureCoachApiProvider, providerProvider);
    }

    @Override
    public void injectMembers(RetrofitCoachService instance) {
        // Rejects null before writing either field.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        // Both providers are asked on every call, so reinjecting replaces both fields.
        instance.pureCoachApi = pureCoachApiProvider.get();
        instance.provider = providerProvider.get();
    }

    /**
     * Sets one field only, with no null check on instance.
     */
    public static void injectPureCoachApi(
            RetrofitCoachService instance, a_2<CoachApi> pureCoachApiProvider) {
        instance.pureCoachApi = pureCoachApiProvider.get();
    }

    public static void injectProvider(
            RetrofitCoachService instance, a_2<CheckAuthTokenObservableProvider> providerProvider) {
        instance.provider = providerProvider.get();
    }
}
