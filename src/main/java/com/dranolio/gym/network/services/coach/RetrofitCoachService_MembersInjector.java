/*
 * Assigns a RetrofitCoachService's two fields, the raw CoachApi and the auth-check provider, from
 * Dagger providers. It does this either together through injectMembers or singly through the
 * static methods. The providers are kept from construction and queried on every injection.
 */
package com.dranolio.gym.network.services.coach;

import dagger.MembersInjector;

import com.dranolio.gym.network.CheckAuthTokenObservableProvider;

import javax.inject.Provider;

public final class RetrofitCoachService_MembersInjector
        implements MembersInjector<RetrofitCoachService> {
    private final Provider<CoachApi> pureCoachApiProvider;

    private final Provider<CheckAuthTokenObservableProvider> providerProvider;

    public RetrofitCoachService_MembersInjector(
            Provider<CoachApi> pureCoachApiProvider,
            Provider<CheckAuthTokenObservableProvider> providerProvider) {
        this.pureCoachApiProvider = pureCoachApiProvider;
        this.providerProvider = providerProvider;
    }

    public static MembersInjector<RetrofitCoachService> create(
            Provider<CoachApi> pureCoachApiProvider,
            Provider<CheckAuthTokenObservableProvider> providerProvider) {
        return new RetrofitCoachService_MembersInjector(pureCoachApiProvider, providerProvider);
    }

    @Override
    public void injectMembers(RetrofitCoachService instance) {
        // Fails before either provider is called, so a null target has no side effects.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        // pureCoachApi is assigned first; if its provider throws, neither field is set.
        instance.pureCoachApi = pureCoachApiProvider.get();
        instance.provider = providerProvider.get();
    }

    /**
     * The static variants skip the null check, so a null instance throws a NullPointerException
     * without the message above.
     */
    public static void injectPureCoachApi(
            RetrofitCoachService instance, Provider<CoachApi> pureCoachApiProvider) {
        instance.pureCoachApi = pureCoachApiProvider.get();
    }

    public static void injectProvider(
            RetrofitCoachService instance, Provider<CheckAuthTokenObservableProvider> providerProvider) {
        instance.provider = providerProvider.get();
    }
}
