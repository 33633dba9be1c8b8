/*
 * Builds ThemeViewModel instances for injection: create stores a UserPrefsRepository provider, and
 * each get fetches a repository from it and passes it to newInstance, which calls the constructor
 * directly.
 */
package com.dallerix.app.presentation.screens.base;

import com.dallerix.app.domain.repository.UserPrefsRepository;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class ThemeViewModel_Factory implements Factory<ThemeViewModel> {
  private final Provider<UserPrefsRepository> prefRepositoryProvider;

  private ThemeViewModel_Factory(Provider<UserPrefsRepository> prefRepositoryProvider) {
    this.prefRepositoryProvider = prefRepositoryProvider;
  }

  @Override
  public ThemeViewModel get() {
    // The repository is resolved per call, so whether view models share one depends on how its
    // provider is scoped.
    return newInstance(prefRepositoryProvider.get());
  }

  public static ThemeViewModel_Factory create(
      Provider<UserPrefsRepository> prefRepositoryProvider) {
    return new ThemeViewModel_Factory(prefRepositoryProvider);
  }

  public static ThemeViewModel newInstance(UserPrefsRepository prefRepository) {
    return new ThemeViewModel(prefRepository);
  }
}
