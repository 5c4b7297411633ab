/*
 * Sets AnalyzeFragment's two DAO fields from Dagger providers. create builds an injector that
 * holds both providers. injectMembers rejects a null fragment with NullPointerException, then asks
 * each provider for an instance in field order. The static inject methods each set one field from
 * a given provider and skip the null check.
 */
package com.dranolio.gym.assessment;

import dagger.MembersInjector;

import com.dranolio.gym.db.BarbellCoupletDao;
import com.dranolio.gym.db.BarbellWorkoutDao;

import javax.inject.Provider;

public final class AnalyzeFragment_MembersInjector implements MembersInjector<AnalyzeFragment> {
  private final Provider<BarbellCoupletDao> barbellCoupletDaoProvider;

  private final Provider<BarbellWorkoutDao> barbellWorkoutDaoProvider;

  public AnalyzeFragment_MembersInjector(
      Provider<BarbellCoupletDao> barbellCoupletDaoProvider,
      Provider<BarbellWorkoutDao> barbellWorkoutDaoProvider) {
    this.barbellCoupletDaoProvider = barbellCoupletDaoProvider;
    this.barbellWorkoutDaoProvider = barbellWorkoutDaoProvider;
  }

  public static MembersInjector<AnalyzeFragment> create(
      Provider<BarbellCoupletDao> barbellCoupletDaoProvider,
      Provider<BarbellWorkoutDao> barbellWorkoutDaoProvider) {
    return new AnalyzeFragment_MembersInjector(barbellCoupletDaoProvider, barbellWorkoutDaoProvider);
  }

  @Override
  public void injectMembers(AnalyzeFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Whether get returns a new or shared instance depends on the scope the provider was bound
    // with.
    instance.barbellCoupletDao = barbellCoupletDaoProvider.get();
    instance.barbellWorkoutDao = barbellWorkoutDaoProvider.get();
  }

  public static void injectBarbellCoupletDao(AnalyzeFragment instance, Provider<BarbellCoupletDao> barbellCoupletDaoProvider) {
    instance.barbellCoupletDao = barbellCoupletDaoProvider.get();
  }

  public static void injectBarbellWorkoutDao(AnalyzeFragment instance, Provider<BarbellWorkoutDao> barbellWorkoutDaoProvider) {
    instance.barbellWorkoutDao = barbellWorkoutDaoProvider.get();
  }
}
