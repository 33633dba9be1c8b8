/*
 * Supplies TmdbService from AppModule through a factory that has no dependencies and is shared
 * through create().
 */
package com.dallerix.app.core.di;

import com.dallerix.app.data.datasource.TmdbService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AppModule_ProvideTmdbServiceFactory implements Factory<TmdbService> {
  @Override
  public TmdbService get() {
    // No caching: every get() asks AppModule.provideTmdbService again and null-checks the result.
    return provideTmdbService();
  }

  public static AppModule_ProvideTmdbServiceFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static TmdbService provideTmdbService() {
    return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.provideTmdbService());
  }

  private static final class InstanceHolder {
    static final AppModule_ProvideTmdbServiceFactory INSTANCE = new AppModule_ProvideTmdbServiceFactory();
  }
}
