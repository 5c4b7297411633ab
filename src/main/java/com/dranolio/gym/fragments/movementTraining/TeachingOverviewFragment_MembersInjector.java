/*
 * Fills the fragment's videoManager and endpointConfig fields, each from its own provider.
 * injectMembers sets both at once, and the static helpers set one field at a time.
 */
package com.dranolio.gym.fragments.movementTraining;

import dagger.MembersInjector;

import com.dranolio.gym.di.EndpointConfig;
import com.dranolio.gym.util.VideoManager;

import javax.inject.Provider;

public final class TeachingOverviewFragment_MembersInjector
  implements MembersInjector<TeachingOverviewFragment>
{
  private final Provider<EndpointConfig> endpointConfigProvider;
  private final Provider<VideoManager> videoManagerProvider;

  /**
   * The parameter order is video manager, then endpoint config, the same order create uses.
   */
  public TeachingOverviewFragment_MembersInjector(Provider<VideoManager> videoManagerProvider, Provider<EndpointConfig> endpointConfigProvider)
  {
    this.videoManagerProvider = videoManagerProvider;
    this.endpointConfigProvider = endpointConfigProvider;
  }

  public static MembersInjector<TeachingOverviewFragment> create(Provider<VideoManager> videoManagerProvider, Provider<EndpointConfig> endpointConfigProvider)
  {
    return new TeachingOverviewFragment_MembersInjector(videoManagerProvider, endpointConfigProvider);
  }

  public void injectMembers(TeachingOverviewFragment instance)
  {
    // A null fragment is rejected before either provider is asked for a value.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // get is called on every injection; whether it returns a shared instance depends on the
    // provider.
    instance.videoManager = videoManagerProvider.get();
    instance.endpointConfig = endpointConfigProvider.get();
  }

  /**
   * Unlike injectMembers, the static helpers do not check the fragment for null.
   */
  public static void injectVideoManager(TeachingOverviewFragment instance, Provider<VideoManager> videoManagerProvider)
  {
    instance.videoManager = videoManagerProvider.get();
  }

  public static void injectEndpointConfig(TeachingOverviewFragment instance, Provider<EndpointConfig> endpointConfigProvider)
  {
    instance.endpointConfig = endpointConfigProvider.get();
  }
}
