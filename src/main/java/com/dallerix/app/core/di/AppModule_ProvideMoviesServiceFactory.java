/*
 * Supplies MoviesService from AppModule; the factory has no dependencies, so create() hands out
 * one shared instance.
 */
package com.dallerix.app.core.di;

import com.dallerix.app.data.datasource.MoviesService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AppModule_ProvideMoviesServiceFactory implements Factory<MoviesService> {
  @Override
  public MoviesService get() {
    // Each call goes back to AppModule.provideMoviesService; the factory caches no service, only
    // itself through the holder.
    return provideMoviesService();
  }

  public static AppModule_ProvideMoviesServiceFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static MoviesService provideMoviesService() {
    return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.provideMoviesService());
  }

  private static final class InstanceHolder {
    static final AppModule_ProvideMoviesServiceFactory INSTANCE = new AppModule_ProvideMoviesServiceFactory();
  }
}
