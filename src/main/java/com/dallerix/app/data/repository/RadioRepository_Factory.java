/*
 * Builds RadioRepository instances for injection: create stores a RadioService provider, and each
 * get fetches a service from it and passes it to newInstance.
 */
package com.dallerix.app.data.repository;

import com.dallerix.app.data.datasource.RadioService;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class RadioRepository_Factory implements Factory<RadioRepository> {
  private final Provider<RadioService> serviceProvider;

  private RadioRepository_Factory(Provider<RadioService> serviceProvider) {
    this.serviceProvider = serviceProvider;
  }

  @Override
  public RadioRepository get() {
    // A new repository results from every call; sharing only happens if an outer scope caches it.
    return newInstance(serviceProvider.get());
  }

  public static RadioRepository_Factory create(Provider<RadioService> serviceProvider) {
    return new RadioRepository_Factory(serviceProvider);
  }

  public static RadioRepository newInstance(RadioService service) {
    return new RadioRepository(service);
  }
}
