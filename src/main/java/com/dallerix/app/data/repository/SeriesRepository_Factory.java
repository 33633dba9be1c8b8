/*
 * Builds SeriesRepository instances for injection: create stores a SeriesService provider, and
 * each get fetches a service from it and passes it to newInstance.
 */
package com.dallerix.app.data.repository;

import com.dallerix.app.data.datasource.SeriesService;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class SeriesRepository_Factory implements Factory<SeriesRepository> {
  private final Provider<SeriesService> serviceProvider;

  private SeriesRepository_Factory(Provider<SeriesService> serviceProvider) {
    this.serviceProvider = serviceProvider;
  }

  @Override
  public SeriesRepository get() {
    // A new repository results from every call; sharing only happens if an outer scope caches it.
    return newInstance(serviceProvider.get());
  }

  public static SeriesRepository_Factory create(Provider<SeriesService> serviceProvider) {
    return new SeriesRepository_Factory(serviceProvider);
  }

  public static SeriesRepository newInstance(SeriesService service) {
    return new SeriesRepository(service);
  }
}
