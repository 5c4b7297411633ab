package com.dranolio.gym.network;

import b.b_2;

import com.dranolio.gym.db.TranslationDao;
import com.dranolio.gym.network.services.staticResources.StaticTextService;

import javax.a.a_2;

/**
 * Fills TranslationsDownloader's service, DAO and language from their providers. The language is
 * read once per injection, so an existing instance never sees a later change.
 */
public final class TranslationsDownloader_MembersInjector
    implements b_2<TranslationsDownloader> {
  private final a_2<StaticTextService> staticTextServiceProvider;
  private final a_2<TranslationDao> translationDaoProvider;
  private final a_2<String> languageProvider;

  public TranslationsDownloader_MembersInjector(
      a_2<StaticTextService> staticTextServiceProvider,
      a_2<TranslationDao> translationDaoProvider,
      a_2<String> languageProvider) {
    this.staticTextServiceProvider = staticTextServiceProvider;
    this.translationDaoProvider = translationDaoProvider;
    this.languageProvider = languageProvider;
  }

  public static b_2<TranslationsDownloader> create(
      a_2<StaticTextService> staticTextServiceProvider,
      a_2<TranslationDao> translationDaoProvider,
      a_2<String> languageProvider) {
    return new TranslationsDownloader_MembersInjector(
        staticTextServiceProvider, translationDaoProvider, languageProvider);
  }

  @Override
  public void injectMembers(TranslationsDownloader instance) {
    // A null target fails before any provider is read.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.staticTextService = staticTextServiceProvider.get();
    instance.translationDao = translationDaoProvider.get();
    instance.language = languageProvider.get();
  }

  /**
   * These static setters inject a single field each, matching what injectMembers does for all
   * fields together.
   */
  public static void injectStaticTextService(TranslationsDownloader instance,
      a_2<StaticTextService> staticTextServiceProvider) {
    instance.staticTextService = staticTextServiceProvider.get();
  }

  public static void injectTranslationDao(TranslationsDownloader instance,
      a_2<TranslationDao> translationDaoProvider) {
    instance.translationDao = translationDaoProvider.get();
  }

  public static void injectLanguage(TranslationsDownloader instance,
      a_2<String> languageProvider) {
    instance.language = languageProvider.get();
  }
}
