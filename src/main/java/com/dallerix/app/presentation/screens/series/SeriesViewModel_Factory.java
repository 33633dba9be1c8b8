/*
 * Builds SeriesViewModel instances for dependency injection. create() stores providers for the
 * repository and the session manager. Each get() takes one value from each provider and passes
 * both to the constructor through newInstance.
 */
package com.dallerix.app.presentation.screens.series;

import com.dallerix.app.data.datasource.local.SessionManager;
import com.dallerix.app.data.repository.SeriesRepository;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class SeriesViewModel_Factory implements Factory<SeriesViewModel> {
  private final Provider<SeriesRepository> repositoryProvider;

  private final Provider<SessionManager> sessionManagerProvider;

  private SeriesViewModel_Factory(Provider<SeriesRepository> repositoryProvider,
      Provider<SessionManager> sessionManagerProvider) {
    this.repositoryProvider = repositoryProvider;
    this.sessionManagerProvider = sessionManagerProvider;
  }

  @Override
  public SeriesViewModel get() {
    // Both providers are read on every call, repository first, so each get() returns a new
    // SeriesViewModel.
    return newInstance(repositoryProvider.get(), sessionManagerProvider.get());
  }

  public static SeriesViewModel_Factory create(
      Provider<SeriesRepository> repositoryProvider,
      Provider<SessionManager> sessionManagerProvider) {
    return new SeriesViewModel_Factory(repositoryProvider, sessionManagerProvider);
  }

  /**
   * Builds the view model directly for callers that already hold both dependencies, without going
   * through providers.
   */
  public static SeriesViewModel newInstance(SeriesRepository repository,
      SessionManager sessionManager) {
    return new SeriesViewModel(repository, sessionManager);
  }
}
