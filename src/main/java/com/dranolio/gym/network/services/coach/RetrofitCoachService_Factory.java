/*
 * Creates RetrofitCoachService instances for Dagger: it builds one with the no-argument
 * constructor and then runs the stored members injector to fill its fields.
 */
package com.dranolio.gym.network.services.coach;

import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import dagger.MembersInjector;

public final class RetrofitCoachService_Factory implements Factory<RetrofitCoachService> {
    private final MembersInjector<RetrofitCoachService> retrofitCoachServiceMembersInjector;

    public RetrofitCoachService_Factory(
            MembersInjector<RetrofitCoachService> retrofitCoachServiceMembersInjector) {
        this.retrofitCoachServiceMembersInjector = retrofitCoachServiceMembersInjector;
    }

    /**
     * Nothing is cached here, so each call yields a distinct, freshly injected service.
     */
    @Override
    public RetrofitCoachService get() {
        // A fresh instance is passed, together with the members injector, to MembersInjectors.injectMembers, and its result
        // is returned.
        return MembersInjectors.injectMembers(
                retrofitCoachServiceMembersInjector, new RetrofitCoachService());
    }

    /**
     * Static shortcut equivalent to the constructor.
     */
    public static Factory<RetrofitCoachService> create(
            MembersInjector<RetrofitCoachService> retrofitCoachServiceMembersInjector) {
        return new RetrofitCoachService_Factory(retrofitCoachServiceMembersInjector);
    }
}
