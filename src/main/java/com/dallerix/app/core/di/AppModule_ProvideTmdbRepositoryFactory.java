/*
 * Builds a TmdbRepository on demand: get() fetches a TmdbService from the held provider and hands
 * it to the static provideTmdbRepository, which delegates to AppModule.
 */
package com.dallerix.app.core.di;

import com.dallerix.app.data.datasource.TmdbService;
import com.dallerix.app.data.repository.TmdbRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class AppModule_ProvideTmdbRepositoryFactory implements Factory<TmdbRepository> {
  private final Provider<TmdbService> tmdbServiceProvider;

  private AppModule_ProvideTmdbRepositoryFactory(Provider<TmdbService> tmdbServiceProvider) {
    this.tmdbServiceProvider = tmdbServiceProvider;
  }

  @Override
  public TmdbRepository get() {
    return provideTmdbRepository(tmdbServiceProvider.get());
  }

  public static AppModule_ProvideTmdbRepositoryFactory create(
      Provider<TmdbService> tmdbServiceProvider) {
    return new AppModule_ProvideTmdbRepositoryFactory(tmdbServiceProvider);
  }

  public static TmdbRepository provideTmdbRepository(TmdbService tmdbService) {
    // The not-null check turns a null module result into a NullPointerException here instead of a
    // later failure in callers.
    return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.provideTmdbRepository(tmdbService));
  }
}
