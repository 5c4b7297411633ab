package com.dranolio.gym;

import b.b_2;

import com.dranolio.gym.di.EndpointConfig;
import com.dranolio.gym.logging.TriageLogger;
import com.dranolio.gym.user.UserObjectStore;
import com.dranolio.gym.util.LanguageChangeManager;

import javax.a.a_2;

/**
 * Fills GymApplication's injected fields from the four providers given at construction.
 */
public final class GymApplication_MembersInjector implements b_2<GymApplication> {
	private final a_2<LanguageChangeManager> languageChangeManagerProvider;

	private final a_2<EndpointConfig> endpointConfigProvider;

	private final a_2<TriageLogger> triageLoggerProvider;

	private final a_2<UserObjectStore> userObjectStoreProvider;

	public GymApplication_MembersInjector(
			a_2<LanguageChangeManager> languageChangeManagerProvider, a_2<EndpointConfig> endpointConfigProvider, a_2<TriageLogger> triageLoggerProvider, a_2<UserObjectStore> userObjectStoreProvider) {
		this.languageChangeManagerProvider = languageChangeManagerProvider;
		this.endpointConfigProvider = endpointConfigProvider;
		this.triageLoggerProvider = triageLoggerProvider;
		this.userObjectStoreProvider = userObjectStoreProvider;
	}

	public static b_2<GymApplication> create(
			a_2<LanguageChangeManager> languageChangeManagerProvider, a_2<EndpointConfig> endpointConfigProvider, a_2<TriageLogger> triageLoggerProvider, a_2<UserObjectStore> userObjectStoreProvider) {
		return new GymApplication_MembersInjector(
				languageChangeManagerProvider, endpointConfigProvider, triageLoggerProvider, userObjectStoreProvider);
	}

	@Override
	public void injectMembers(GymApplication instance) {
		// A null instance is rejected before any provider is touched.
		if (instance == null) {
			throw new NullPointerException("Cannot inject members into a null reference");
		}
		// Stored as a holder built from the provider rather than resolved here; GymApplication
		// calls get() on it only on a language change. The other three fields are resolved
		// immediately.
		instance.languageChangeManager = b.a.b_2.a(languageChangeManagerProvider);
		instance.endpointConfig = endpointConfigProvider.get();
		instance.triageLogger = triageLoggerProvider.get();
		instance.userObjectStore = userObjectStoreProvider.get();
	}

	/**
	 * Each static method sets one field the same way injectMembers does, but without its null
	 * check.
	 */
	public static void injectLanguageChangeManager(
			GymApplication instance, a_2<LanguageChangeManager> languageChangeManagerProvider) {
		instance.languageChangeManager = b.a.b_2.a(languageChangeManagerProvider);
	}

	public static void injectEndpointConfig(
			GymApplication instance, a_2<EndpointConfig> endpointConfigProvider) {
		instance.endpointConfig = endpointConfigProvider.get();
	}

	public static void injectTriageLogger(
			GymApplication instance, a_2<TriageLogger> triageLoggerProvider) {
		instance.triageLogger = triageLoggerProvider.get();
	}

	public static void injectUserObjectStore(
			GymApplication instance, a_2<UserObjectStore> userObjectStoreProvider) {
		instance.userObjectStore = userObjectStoreProvider.get();
	}
}
