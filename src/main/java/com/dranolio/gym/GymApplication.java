/*
 * Application class that wires dependency injection, logging, Facebook SDK setup and analytics
 * consent at startup, and also serves as RateAppClient and as the source of the downloading file
 * system configuration. onCreate plants the Timber tree first and then injects fields through
 * DIProvider, so endpointConfig and userObjectStore can only be used after that call. A change of
 * language rebuilds the DI graph and injects again. getSystemService intercepts one service name
 * to return a lazily built, cached downloader configuration and passes every other name to the
 * platform.
 */
package com.dranolio.gym;

import android.content.Context;
import android.content.res.Configuration;
import android.support.multidex.MultiDexApplication;

import dagger.Lazy;

import com.bumptech.glide.Glide;
import com.facebook.FacebookSdk;
import com.dranolio.downloadingfilesystem.DownloadingFileSystemConfiguration;
import com.dranolio.downloadingfilesystem.Logger;
import com.dranolio.gym.di.DIProvider;
import com.dranolio.gym.di.EndpointConfig;
import com.dranolio.gym.logging.TriageLogger;
import com.dranolio.gym.rateapp.dagger.RateAppModule;
import com.dranolio.gym.user.DranolioUserObject;
import com.dranolio.gym.user.UserObjectStore;
import com.dranolio.gym.util.GaHelper;
import com.dranolio.gym.util.LanguageChangeManager;
import com.dranolio.rateapp.RateAppDialog;
import com.dranolio.rateapp.di.RateAppClient;
import com.dranolio.rateapp.di.RateAppInjector;

import java.io.File;
import java.util.Locale;

import okhttp3.OkHttpClient;

import rx.functions.Func1;
import rx.Observer;

public class GymApplication extends MultiDexApplication implements RateAppClient {
	/**
	 * Wrapped in Lazy so the manager is built only when a language change first needs it.
	 */
	protected Lazy<LanguageChangeManager> languageChangeManager;

	protected EndpointConfig endpointConfig;
	protected TriageLogger triageLogger;

	UserObjectStore userObjectStore;

	private DownloadingFileSystemConfiguration downloaderProvider;
    /**
     * Language code of the last applied locale; it is set from the supported_language resource in
     * onCreate and compared in onConfigurationChanged.
     */
    private String locale;

    @Override
    public void onTrimMemory(int level) {
        Glide.with(this.getApplicationContext()).onTrimMemory(level);

        super.onTrimMemory(level);
    }

	@Override public void onCreate() {
        super.onCreate();
        // Planted before injection so logging during dependency setup already reaches the tree;
        // subclasses choose the tree by overriding createTimberTree.
        timber.log.Timber.plant(createTimberTree());
		DIProvider.getDI(getApplicationContext()).inject(this);

        locale = getString(R.string.supported_language);

        String facebookAppId = endpointConfig.facebookAppId();
        FacebookSdk.sdkInitialize(getApplicationContext());
        FacebookSdk.setApplicationId(facebookAppId);

		initTrackingListener();
	}

    protected timber.log.Timber.Tree createTimberTree() {
        return new timber.log.Timber.Tree() {
            @Override
            protected void log(int priority,
                               String tag,
                               String message,
                               Throwable t) {
                // Every message goes to Crashlytics whatever its priority or tag, and a throwable
                // is also recorded as a non-fatal exception.
                com.crashlytics.android.Crashlytics.log(message);
                if (t != null) {
                    com.crashlytics.android.Crashlytics.logException(t);
                }
            }
        };
    }

	private void initTrackingListener() {
		// Maps the current user to their consent flag and applies it on the main thread, so a user
		// without consent switches tracking off.
		userObjectStore.currentUser()
				.map(new Func1<DranolioUserObject, Boolean>() {

					@Override
					public Boolean call(DranolioUserObject dranolioUserObject) {
						if (dranolioUserObject == null) {
							return true; // no user object: tracking stays enabled
						}
						return dranolioUserObject.personalizedMarketingConsent;
					}
				})
				.observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
				.subscribe(new Observer<Boolean>() {

					@Override
					public void onCompleted() {
						// When the user stream ends, or fails below, tracking is switched off
						// instead of keeping its last value.
						GaHelper.trackingEnabled = false;
					}

					@Override
					public void onError(Throwable e) {
						GaHelper.trackingEnabled = false;
						e.printStackTrace();
					}

					@Override
					public void onNext(Boolean tracking) {
						GaHelper.trackingEnabled = tracking;
					}
				});
	}

	public synchronized com.google.android.gms.analytics.Tracker getDefaultTracker() {
		return DIProvider.getDI(this).getTracker();
	}

	@Override public void onConfigurationChanged(Configuration newConfig) {
		// Only a change of language, compared case-insensitively, rebuilds the DI graph; other
		// configuration changes pass straight to super.
		if (!locale.equalsIgnoreCase(newConfig.locale.getLanguage())) {
			// Reset before injecting again so the fields come from a freshly built graph.
			DIProvider.reset();
			DIProvider.getDI(getApplicationContext()).inject(this);
			languageChangeManager.get().handleLanguageChange(getApplicationContext());
			locale = newConfig.locale.getLanguage();
		}
		super.onConfigurationChanged(newConfig);
	}

	@Override
	public RateAppInjector build(RateAppDialog dialog) {
		return DIProvider.getDI(getApplicationContext()).plus(new RateAppModule(dialog));
	}

	@Override
	public Object getSystemService(String name) {
		// The configuration is created on the first request and the same instance is returned
		// afterwards.
		if ("com.dranolio.downloadingfilesystem.DownloadingFileSystemProvider".equals(name)) {
			if (downloaderProvider == null) {
				downloaderProvider = new DownloadingFileSystemConfiguration(this) {
					@Override
					protected OkHttpClient provideOkHttpClient() {
						// Each request carries the device's default language, read when the
						// request is sent, as its Accept-Language header.
						return new OkHttpClient.Builder()
								.addNetworkInterceptor(chain ->
										chain.proceed(
												chain.request().newBuilder()
														.header("Accept-Language", Locale.getDefault().getLanguage())
														.build())
								)
								.build();
					}

					@Override
					public File provideDownloadDir(Context context) {
						// Downloads go under the app's private files directory, whatever context
						// is passed in.
						return new File(GymApplication.this.getFilesDir(), "downloading-file-system");
					}

					@Override
					protected Logger provideLogger() {

						return new Logger() {
							@Override
							public void log(String message) {
								timber.log.Timber.d(message);
							}

							@Override
							public void error(String message, Throwable throwable) {
								timber.log.Timber.e(throwable, message);
							}
						};
					}
				};
			}
			return downloaderProvider;
		}
		return super.getSystemService(name);
	}
}
