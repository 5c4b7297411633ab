package com.dranolio.gym.util;

import b.b_2;

import com.dranolio.gym.network.TranslationsDownloader;

import javax.a.a_2;

import okhttp3.Cache;
import okhttp3.OkHttpClient;

/**
 * Sets the three fields of a LanguageChangeManager from the a_2 instances it was built with. It
 * never creates the manager itself.
 */
public final class LanguageChangeManager_MembersInjector implements b_2<LanguageChangeManager> {
  private final a_2<Cache> cacheLazyProvider;

  private final a_2<TranslationsDownloader> translationsDownloaderProvider;

  private final a_2<OkHttpClient> clientProvider;

  public LanguageChangeManager_MembersInjector(a_2<Cache> cacheLazyProvider,
      a_2<TranslationsDownloader> translationsDownloaderProvider,
      a_2<OkHttpClient> clientProvider) {
    this.cacheLazyProvider = cacheLazyProvider;
    this.translationsDownloaderProvider = translationsDownloaderProvider;
    this.clientProvider = clientProvider;
  }

  public static b_2<LanguageChangeManager> create(
      a_2<Cache> cacheLazyProvider,
      a_2<TranslationsDownloader> translationsDownloaderProvider,
      a_2<OkHttpClient> clientProvider) {
    return new LanguageChangeManager_MembersInjector(
        cacheLazyProvider, translationsDownloaderProvider, clientProvider);
  }

  /**
   * A null instance fails here with a clear message rather than on the first field write. Each
   * field takes the value of one get() call per injection.
   */
  @Override
  public void injectMembers(LanguageChangeManager instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.cacheLazy = cacheLazyProvider.get();
    instance.translationsDownloader = translationsDownloaderProvider.get();
    instance.client = clientProvider.get();
  }

  /**
   * The static inject methods each set one field and skip the null-instance check.
   */
  public static void injectCacheLazy(LanguageChangeManager instance,
      a_2<Cache> cacheLazyProvider) {
    instance.cacheLazy = cacheLazyProvider.get();
  }

  public static void injectTranslationsDownloader(LanguageChangeManager instance,
      a_2<TranslationsDownloader> translationsDownloaderProvider) {
    instance.translationsDownloader = translationsDownloaderProvider.get();
  }

  public static void injectClient(LanguageChangeManager instance,
      a_2<OkHttpClient> clientProvider) {
    instance.client = clientProvider.get();
  }
}
