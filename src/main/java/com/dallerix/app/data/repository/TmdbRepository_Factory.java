/*
 * Builds TmdbRepository instances for injection: create stores a TmdbService provider, and each
 * get fetches a service from it and passes it to newInstance.
 */
package com.dallerix.app.data.repository;

import com.dallerix.app.data.datasource.TmdbService;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class TmdbRepository_Factory implements Factory<TmdbRepository> {
  private final Provider<TmdbService> tmdbServiceProvider;

  private TmdbRepository_Factory(Provider<TmdbService> tmdbServiceProvider) {
    this.tmdbServiceProvider = tmdbServiceProvider;
  }

  @Override
  public TmdbRepository get() {
    // A new repository results from every call; sharing only happens if an outer scope caches it.
    return newInstance(tmdbServiceProvider.get());
  }

  public static TmdbRepository_Factory create(Provider<TmdbService> tmdbServiceProvider) {
    return new TmdbRepository_Factory(tmdbServiceProvider);
  }

  public static TmdbRepository newInstance(TmdbService tmdbService) {
    return new TmdbRepository(tmdbService);
  }
}
