package com.dranolio.gym;

import c.a.a.a_2;

import com.crashlytics.android.a.b_2;
import com.crashlytics.android.c.l;
import com.facebook.k;
import com.dranolio.core.fbappevents.AdvertisingInformationProvider;
import com.dranolio.core.fbappevents.FacebookAppEvent;
import com.dranolio.core.fbappevents.FacebookAppEventPersistence;
import com.dranolio.gym.logging.CrashlyticsTree;
import com.dranolio.gym.logging.DefaultTriageLogger;

import d.a.a.a.c_2;

public class ReleaseApplication extends GymApplication {

    private l core;


    @Override
    public void onCreate() {
        // core must exist before super.onCreate(), which calls createTimberTree() and would
        // otherwise hand CrashlyticsTree a null core.
        core = new l();
        c_2.a(this, core, new b_2());

        super.onCreate();

        ((DefaultTriageLogger) triageLogger).setCrashlyticsCore(core);

        k.a(this);
       
        // Runs after super.onCreate() because it reads the injected endpointConfig.
        FacebookAppEvent.install(a_2.a(FacebookAppEventPersistence.class, this),
                endpointConfig.dranolioBaseUrl(),
                new AdvertisingInformationProvider(this),
                FacebookAppEvent.AppSource.GYM);

    }

    @Override
    protected g.a.a_2.a_3 createTimberTree() {
        return new CrashlyticsTree(core);
    }

}
