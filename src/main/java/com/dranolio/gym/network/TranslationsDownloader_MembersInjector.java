/*
 * Sets TranslationsDownloader's three protected fields from providers. injectMembers reads every
 * provider once per instance, and the static methods each set a single field. The language string
 * comes from its own provider and is read at injection time. A downloader therefore keeps fetching
 * that language even if the provider would later return another one.
 */
package com.dranolio.gym.network;

import dagger.MembersInjector;

import com.dranolio.gym.db.TranslationDao;
import com.dranolio.gym.network.services.staticResources.StaticTextService;

import javax.inject.Provider;

public final class TranslationsDownloader_MembersInjector
    implements MembersInjector<TranslationsDownloader> {
  private final Provider<StaticTextService> staticTextServiceProvider;
  private final Provider<TranslationDao> translationDaoProvider;
  private final Provider<String> languageProvider;

  public TranslationsDownloader_MembersInjector(
      Provider<StaticTextService> staticTextServiceProvider,
      Provider<TranslationDao> translationDaoProvider,
      Provider<String> languageProvider) {
    this.staticTextServiceProvider = staticTextServiceProvider;
    this.translationDaoProvider = translationDaoProvider;
    this.languageProvider = languageProvider;
  }

  public static MembersInjector<TranslationsDownloader> create(
      Provider<StaticTextService> staticTextServiceProvider,
      Provider<TranslationDao> translationDaoProvider,
      Provider<String> languageProvider) {
    return new TranslationsDownloader_MembersInjector(
        staticTextServiceProvider, translationDaoProvider, languageProvider);
  }

  @Override
  public void injectMembers(TranslationsDownloader instance) {
    // Rejects a null instance before any provider is read.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.staticTextService = staticTextServiceProvider.get();
    instance.translationDao = translationDaoProvider.get();
    // The language is copied once here, not re-read on each download.
    instance.language = languageProvider.get();
  }

  public static void injectStaticTextService(TranslationsDownloader instance,
      Provider<StaticTextService> staticTextServiceProvider) {
    instance.staticTextService = staticTextServiceProvider.get();
  }

  public static void injectTranslationDao(TranslationsDownloader instance,
      Provider<TranslationDao> translationDaoProvider) {
    instance.translationDao = translationDaoProvider.get();
  }

  /**
   * Lets a caller replace only the language, for example to point an existing downloader at a
   * different language.
   */
  public static void injectLanguage(TranslationsDownloader instance,
      Provider<String> languageProvider) {
    instance.language = languageProvider.get();
  }
}
