package com.dranolio.gym.network.services.coach;

import b.a.c_2;
import b.a.d_2;
import b.b_2;

/**
 * Each get() gives a new RetrofitCoachService, never a shared one.
 */
public final class RetrofitCoachService_Factory implements c_2<RetrofitCoachService> {
    private final b_2<RetrofitCoachService> retrofitCoachServiceMembersInjector;

    public RetrofitCoachService_Factory(
            b_2<RetrofitCoachService> retrofitCoachServiceMembersInjector) {
        this.retrofitCoachServiceMembersInjector = retrofitCoachServiceMembersInjector;
    }

    @Override
    public RetrofitCoachService get() {
        // A fresh instance is passed, together with the members injector, to d_2.a, and its result
        // is returned.
        return d_2.a(
                retrofitCoachServiceMembersInjector, new RetrofitCoachService());
    }

    public static c_2<RetrofitCoachService> create(
            b_2<RetrofitCoachService> retrofitCoachServiceMembersInjector) {
        return new RetrofitCoachService_Factory(retrofitCoachServiceMembersInjector);
    }
}
