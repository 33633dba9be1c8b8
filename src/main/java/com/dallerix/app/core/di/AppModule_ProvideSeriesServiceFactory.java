/*
 * Supplies SeriesService from AppModule; needing no inputs, the factory is a single shared
 * instance returned by create().
 */
package com.dallerix.app.core.di;

import com.dallerix.app.data.datasource.SeriesService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AppModule_ProvideSeriesServiceFactory implements Factory<SeriesService> {
  @Override
  public SeriesService get() {
    return provideSeriesService();
  }

  public static AppModule_ProvideSeriesServiceFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static SeriesService provideSeriesService() {
    return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.provideSeriesService());
  }

  /**
   * The holder defers creating that instance until create() first touches it, with JVM class
   * initialization making it one-time.
   */
  private static final class InstanceHolder {
    static final AppModule_ProvideSeriesServiceFactory INSTANCE = new AppModule_ProvideSeriesServiceFactory();
  }
}
