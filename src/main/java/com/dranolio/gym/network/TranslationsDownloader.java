/*
 * Fetches the translation map for the injected language and replaces the locally stored
 * translations with it. The result is checked for the marker key that WorkoutCachingInterceptor
 * adds to cached responses. When that key is present and the table is not empty, nothing is
 * written.
 */
package com.dranolio.gym.network;

import com.dranolio.gym.db.Translation;
import com.dranolio.gym.db.TranslationDao;
import com.dranolio.gym.network.services.staticResources.StaticTextService;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import rx.functions.Func1;
import rx.Observable;

public class TranslationsDownloader {
    protected StaticTextService staticTextService;
    protected TranslationDao translationDao;
    protected String language;

    public Observable<Void> downloadStaticTexts() {
        return staticTextService.fetchTranslations(language)
                .flatMap(new Func1<Map<String,String>, Observable<Void>>() {
                    @Override
                    public Observable<Void> call(Map<String, String> translations) {
                        // The marker alone does not skip the write: an empty table is refilled
                        // even from a cached response, and then the marker key itself is stored as
                        // a row.
                        if(translations.containsKey("translations_already_cached") &&
                                translationDao.count() > 0) {
                           return Observable.just((Void) null);
                        }

                        // All old rows are removed first, so keys missing from the new map
                        // disappear; insertInTx then writes the new rows in one transaction.
                        translationDao.deleteAll();

                        List<Translation> databaseRepresentations = new ArrayList<>(translations.size());
                        for (Map.Entry<String, String> entry : translations.entrySet()) {
                            Translation item = new Translation();
                            item.setKey(entry.getKey());
                            item.setTranslation(entry.getValue());

                            databaseRepresentations.add(item);
                        }
                        translationDao.insertInTx(databaseRepresentations);

                        return Observable.just((Void) null);
                    }
                });
    }
}
