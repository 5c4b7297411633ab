package com.dranolio.gym.network;

import b.a.c_2;
import b.a.d_2;
import b.b_2;

/**
 * Creates a TranslationsDownloader with its no-argument constructor and passes it with the members
 * injector, which sets the service, DAO and language.
 */
public final class TranslationsDownloader_Factory implements c_2<TranslationsDownloader> {
  private final b_2<TranslationsDownloader> translationsDownloaderMembersInjector;

  public TranslationsDownloader_Factory(
      b_2<TranslationsDownloader> translationsDownloaderMembersInjector) {

    this.translationsDownloaderMembersInjector = translationsDownloaderMembersInjector;
  }

  @Override
  public TranslationsDownloader get() {
    return d_2.a(
        translationsDownloaderMembersInjector, new TranslationsDownloader());
  }

  public static c_2<TranslationsDownloader> create(
      b_2<TranslationsDownloader> translationsDownloaderMembersInjector) {
    return new TranslationsDownloader_Factory(translationsDownloaderMembersInjector);
  }
}
