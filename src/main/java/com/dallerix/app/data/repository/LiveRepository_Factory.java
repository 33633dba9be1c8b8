/*
 * Builds LiveRepository instances for injection: create stores a LiveService provider, and each
 * get fetches a service from it and passes it to newInstance.
 */
package com.dallerix.app.data.repository;

import com.dallerix.app.data.datasource.LiveService;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class LiveRepository_Factory implements Factory<LiveRepository> {
  private final Provider<LiveService> serviceProvider;

  private LiveRepository_Factory(Provider<LiveService> serviceProvider) {
    this.serviceProvider = serviceProvider;
  }

  @Override
  public LiveRepository get() {
    // A new repository results from every call; sharing only happens if an outer scope caches it.
    return newInstance(serviceProvider.get());
  }

  public static LiveRepository_Factory create(Provider<LiveService> serviceProvider) {
    return new LiveRepository_Factory(serviceProvider);
  }

  public static LiveRepository newInstance(LiveService service) {
    return new LiveRepository(service);
  }
}
