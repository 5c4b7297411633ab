package com.dranolio.gym.fragments.movementTraining;

import b.b_2;

import com.dranolio.gym.di.EndpointConfig;
import com.dranolio.gym.util.VideoManager;

import javax.a.a_2;

/**
 * Sets the two injected fields from providers, which are asked for a value on each injection
 * rather than at construction.
 */
public final class TeachingOverviewFragment_MembersInjector
  implements b_2<TeachingOverviewFragment>
{
  private final a_2<EndpointConfig> endpointConfigProvider;
  private final a_2<VideoManager> videoManagerProvider;

  /**
   * Parameters are ordered videoManager first, unlike the field declarations; callers must follow
   * the parameter order.
   */
  public TeachingOverviewFragment_MembersInjector(a_2<VideoManager> videoManagerProvider, a_2<EndpointConfig> endpointConfigProvider)
  {
    this.videoManagerProvider = videoManagerProvider;
    this.endpointConfigProvider = endpointConfigProvider;
  }

  public static b_2<TeachingOverviewFragment> create(a_2<VideoManager> videoManagerProvider, a_2<EndpointConfig> endpointConfigProvider)
  {
    return new TeachingOverviewFragment_MembersInjector(videoManagerProvider, endpointConfigProvider);
  }

  public void injectMembers(TeachingOverviewFragment instance)
  {
    // A null target fails here with a clear message instead of at the first field write.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.videoManager = videoManagerProvider.get();
    instance.endpointConfig = endpointConfigProvider.get();
  }

  /**
   * Single-field variants for injecting one dependency alone; unlike injectMembers, they do not
   * check for null.
   */
  public static void injectVideoManager(TeachingOverviewFragment instance, a_2<VideoManager> videoManagerProvider)
  {
    instance.videoManager = videoManagerProvider.get();
  }

  public static void injectEndpointConfig(TeachingOverviewFragment instance, a_2<EndpointConfig> endpointConfigProvider)
  {
    instance.endpointConfig = endpointConfigProvider.get();
  }
}
