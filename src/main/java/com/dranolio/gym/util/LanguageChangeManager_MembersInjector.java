/*
 * Copies a Cache, a TranslationsDownloader and an OkHttpClient into an existing
 * LanguageChangeManager. The injector keeps only Provider references and fetches values with get()
 * at injection time, so each injectMembers call can receive different objects if the providers
 * produce new ones. The static inject methods set one field from a Provider the caller passes in
 * and skip the null check.
 */
package com.dranolio.gym.util;

import dagger.MembersInjector;

import com.dranolio.gym.network.TranslationsDownloader;

import javax.inject.Provider;

import okhttp3.Cache;
import okhttp3.OkHttpClient;

/**
 * Sets the three fields of a LanguageChangeManager from the Provider instances it was built with. It
 * never creates the manager itself.
 */
public final class LanguageChangeManager_MembersInjector implements MembersInjector<LanguageChangeManager> {
  /**
   * Read once per injection; its value goes into the manager's cacheLazy field.
   */
  private final Provider<Cache> cacheLazyProvider;

  private final Provider<TranslationsDownloader> translationsDownloaderProvider;

  private final Provider<OkHttpClient> clientProvider;

  public LanguageChangeManager_MembersInjector(Provider<Cache> cacheLazyProvider,
      Provider<TranslationsDownloader> translationsDownloaderProvider,
      Provider<OkHttpClient> clientProvider) {
    this.cacheLazyProvider = cacheLazyProvider;
    this.translationsDownloaderProvider = translationsDownloaderProvider;
    this.clientProvider = clientProvider;
  }

  public static MembersInjector<LanguageChangeManager> create(
      Provider<Cache> cacheLazyProvider,
      Provider<TranslationsDownloader> translationsDownloaderProvider,
      Provider<OkHttpClient> clientProvider) {
    return new LanguageChangeManager_MembersInjector(
        cacheLazyProvider, translationsDownloaderProvider, clientProvider);
  }

  @Override
  public void injectMembers(LanguageChangeManager instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Fields are set in declaration order; if a get() throws, the fields already written keep
    // their new values and the rest stay unchanged.
    instance.cacheLazy = cacheLazyProvider.get();
    instance.translationsDownloader = translationsDownloaderProvider.get();
    instance.client = clientProvider.get();
  }

  /**
   * Uses the Provider passed here, not the one this injector holds; a null instance throws
   * NullPointerException at the field write.
   */
  public static void injectCacheLazy(LanguageChangeManager instance,
      Provider<Cache> cacheLazyProvider) {
    instance.cacheLazy = cacheLazyProvider.get();
  }

  public static void injectTranslationsDownloader(LanguageChangeManager instance,
      Provider<TranslationsDownloader> translationsDownloaderProvider) {
    instance.translationsDownloader = translationsDownloaderProvider.get();
  }

  public static void injectClient(LanguageChangeManager instance,
      Provider<OkHttpClient> clientProvider) {
    instance.client = clientProvider.get();
  }
}
