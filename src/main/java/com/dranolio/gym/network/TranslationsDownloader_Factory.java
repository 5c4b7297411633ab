/*
 * Dagger factory that creates a TranslationsDownloader with its no-argument constructor and then
 * injects its service, DAO and language fields. Each get() therefore returns a new, fully wired
 * instance.
 */
package com.dranolio.gym.network;

import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import dagger.MembersInjector;

public final class TranslationsDownloader_Factory implements Factory<TranslationsDownloader> {
  private final MembersInjector<TranslationsDownloader> translationsDownloaderMembersInjector;

  public TranslationsDownloader_Factory(
      MembersInjector<TranslationsDownloader> translationsDownloaderMembersInjector) {

    this.translationsDownloaderMembersInjector = translationsDownloaderMembersInjector;
  }

  @Override
  public TranslationsDownloader get() {
    // The new instance has null fields until the members injector returns it.
    return MembersInjectors.injectMembers(
        translationsDownloaderMembersInjector, new TranslationsDownloader());
  }

  public static Factory<TranslationsDownloader> create(
      MembersInjector<TranslationsDownloader> translationsDownloaderMembersInjector) {
    return new TranslationsDownloader_Factory(translationsDownloaderMembersInjector);
  }
}
