/*
 * Builds MoviesRepository instances for injection: create stores a MoviesService provider, and
 * each get fetches a service from it and passes it to newInstance.
 */
package com.dallerix.app.data.repository;

import com.dallerix.app.data.datasource.MoviesService;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class MoviesRepository_Factory implements Factory<MoviesRepository> {
  private final Provider<MoviesService> serviceProvider;

  private MoviesRepository_Factory(Provider<MoviesService> serviceProvider) {
    this.serviceProvider = serviceProvider;
  }

  @Override
  public MoviesRepository get() {
    // A new repository results from every call; sharing only happens if an outer scope caches it.
    return newInstance(serviceProvider.get());
  }

  public static MoviesRepository_Factory create(Provider<MoviesService> serviceProvider) {
    return new MoviesRepository_Factory(serviceProvider);
  }

  public static MoviesRepository newInstance(MoviesService service) {
    return new MoviesRepository(service);
  }
}
