/*
 * Dagger members injector that fills the fragment's save manager, Gson and weight-utility fields
 * from providers. The constructor and create only store the three providers. injectMembers takes
 * one instance from each provider at call time, so how instances are shared is up to the
 * providers. The static inject methods each set a single field from a given provider.
 */
package com.dranolio.gym.fragments.save;

import dagger.MembersInjector;

import com.dranolio.gym.network.SaveWorkoutManager;
import com.dranolio.gym.util.WeightUtils;
import com.google.gson.Gson;

import javax.inject.Provider;

public final class SaveWorkoutFragment_MembersInjector
    implements MembersInjector<SaveWorkoutFragment> {
  private final Provider<SaveWorkoutManager> saveWorkoutManagerProvider;
  private final Provider<Gson> gsonProvider;
  private final Provider<WeightUtils> weightUtilsProvider;

  public SaveWorkoutFragment_MembersInjector(
      Provider<SaveWorkoutManager> saveWorkoutManagerProvider,
      Provider<Gson> gsonProvider,
      Provider<WeightUtils> weightUtilsProvider) {
    this.saveWorkoutManagerProvider = saveWorkoutManagerProvider;
    this.gsonProvider = gsonProvider;
    this.weightUtilsProvider = weightUtilsProvider;
  }

  public static MembersInjector<SaveWorkoutFragment> create(
      Provider<SaveWorkoutManager> saveWorkoutManagerProvider,
      Provider<Gson> gsonProvider,
      Provider<WeightUtils> weightUtilsProvider) {
    return new SaveWorkoutFragment_MembersInjector(
        saveWorkoutManagerProvider, gsonProvider, weightUtilsProvider);
  }

  @Override
  public void injectMembers(SaveWorkoutFragment instance) {
    // Rejects a null instance before touching any field, so a failed call leaves nothing half set.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The target fields are protected or package-private, which works because this injector is in
    // the fragment's package.
    instance.saveWorkoutManager = saveWorkoutManagerProvider.get();
    instance.gson = gsonProvider.get();
    instance.weightUtils = weightUtilsProvider.get();
  }

  public static void injectSaveWorkoutManager(
      SaveWorkoutFragment instance, Provider<SaveWorkoutManager> saveWorkoutManagerProvider) {
    instance.saveWorkoutManager = saveWorkoutManagerProvider.get();
  }

  public static void injectGson(SaveWorkoutFragment instance, Provider<Gson> gsonProvider) {
    instance.gson = gsonProvider.get();
  }

  public static void injectWeightUtils(
      SaveWorkoutFragment instance, Provider<WeightUtils> weightUtilsProvider) {
    instance.weightUtils = weightUtilsProvider.get();
  }
}
