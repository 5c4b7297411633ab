/*
 * Release-build application that starts Crashlytics before the shared startup, then links the
 * triage logger to it and installs Facebook app event reporting.
 */
package com.dranolio.gym;

import de.devland.esperandro.Esperandro;

import com.crashlytics.android.answers.Answers;
import com.crashlytics.android.core.CrashlyticsCore;
import com.facebook.FacebookSdk;
import com.dranolio.core.fbappevents.AdvertisingInformationProvider;
import com.dranolio.core.fbappevents.FacebookAppEvent;
import com.dranolio.core.fbappevents.FacebookAppEventPersistence;
import com.dranolio.gym.logging.CrashlyticsTree;
import com.dranolio.gym.logging.DefaultTriageLogger;

import io.fabric.sdk.android.Fabric;

public class ReleaseApplication extends GymApplication {

    private CrashlyticsCore core;


    @Override
    public void onCreate() {
        // core must exist before super.onCreate, which calls createTimberTree and hands core to
        // the CrashlyticsTree.
        core = new CrashlyticsCore();
        Fabric.with(this, core, new Answers());

        // After this call triageLogger and endpointConfig are injected, so the lines below can use
        // them; the cast requires the injected TriageLogger to be a DefaultTriageLogger, or it
        // throws ClassCastException.
        super.onCreate();

        ((DefaultTriageLogger) triageLogger).setCrashlyticsCore(core);

        FacebookSdk.sdkInitialize(this);
       
        FacebookAppEvent.install(Esperandro.getPreferences(FacebookAppEventPersistence.class, this),
                endpointConfig.dranolioBaseUrl(),
                new AdvertisingInformationProvider(this),
                FacebookAppEvent.AppSource.GYM);

    }

    @Override
    protected timber.log.Timber.Tree createTimberTree() {
        return new CrashlyticsTree(core);
    }

}
