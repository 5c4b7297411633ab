/*
 * Injects GymApplication's four dependency fields from providers by assigning its package-visible
 * fields directly. injectMembers resolves every provider at once except the language change
 * manager, which is wrapped so its provider is called on the first get() and the result is reused.
 * The static inject methods each set a single field in the same way.
 */
package com.dranolio.gym;

import dagger.MembersInjector;

import com.dranolio.gym.di.EndpointConfig;
import com.dranolio.gym.logging.TriageLogger;
import com.dranolio.gym.user.UserObjectStore;
import com.dranolio.gym.util.LanguageChangeManager;

import javax.inject.Provider;

public final class GymApplication_MembersInjector implements MembersInjector<GymApplication> {
	private final Provider<LanguageChangeManager> languageChangeManagerProvider;

	private final Provider<EndpointConfig> endpointConfigProvider;

	private final Provider<TriageLogger> triageLoggerProvider;

	private final Provider<UserObjectStore> userObjectStoreProvider;

	public GymApplication_MembersInjector(
			Provider<LanguageChangeManager> languageChangeManagerProvider, Provider<EndpointConfig> endpointConfigProvider, Provider<TriageLogger> triageLoggerProvider, Provider<UserObjectStore> userObjectStoreProvider) {
		this.languageChangeManagerProvider = languageChangeManagerProvider;
		this.endpointConfigProvider = endpointConfigProvider;
		this.triageLoggerProvider = triageLoggerProvider;
		this.userObjectStoreProvider = userObjectStoreProvider;
	}

	public static MembersInjector<GymApplication> create(
			Provider<LanguageChangeManager> languageChangeManagerProvider, Provider<EndpointConfig> endpointConfigProvider, Provider<TriageLogger> triageLoggerProvider, Provider<UserObjectStore> userObjectStoreProvider) {
		return new GymApplication_MembersInjector(
				languageChangeManagerProvider, endpointConfigProvider, triageLoggerProvider, userObjectStoreProvider);
	}

	@Override
	public void injectMembers(GymApplication instance) {
		// Fails fast on null rather than assigning into a missing target.
		if (instance == null) {
			throw new NullPointerException("Cannot inject members into a null reference");
		}
		// DoubleCheckLazy defers and caches the provider call, matching the Lazy type of the
		// field.
		instance.languageChangeManager = dagger.internal.DoubleCheckLazy.create(languageChangeManagerProvider);
		// These providers are called immediately, so their objects exist as soon as injection
		// returns.
		instance.endpointConfig = endpointConfigProvider.get();
		instance.triageLogger = triageLoggerProvider.get();
		instance.userObjectStore = userObjectStoreProvider.get();
	}

	public static void injectLanguageChangeManager(
			GymApplication instance, Provider<LanguageChangeManager> languageChangeManagerProvider) {
		instance.languageChangeManager = dagger.internal.DoubleCheckLazy.create(languageChangeManagerProvider);
	}

	public static void injectEndpointConfig(
			GymApplication instance, Provider<EndpointConfig> endpointConfigProvider) {
		instance.endpointConfig = endpointConfigProvider.get();
	}

	public static void injectTriageLogger(
			GymApplication instance, Provider<TriageLogger> triageLoggerProvider) {
		instance.triageLogger = triageLoggerProvider.get();
	}

	public static void injectUserObjectStore(
			GymApplication instance, Provider<UserObjectStore> userObjectStoreProvider) {
		instance.userObjectStore = userObjectStoreProvider.get();
	}
}
