/*
 * Builds a MoviesViewModel from a MoviesRepository provider and a SessionManager provider. get
 * reads both on every call and hands the values to newInstance, which invokes the constructor, so
 * each get yields a new view model.
 */
package com.dallerix.app.presentation.screens.movies;

import com.dallerix.app.data.datasource.local.SessionManager;
import com.dallerix.app.data.repository.MoviesRepository;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class MoviesViewModel_Factory implements Factory<MoviesViewModel> {
  private final Provider<MoviesRepository> repositoryProvider;

  private final Provider<SessionManager> sessionManagerProvider;

  private MoviesViewModel_Factory(Provider<MoviesRepository> repositoryProvider,
      Provider<SessionManager> sessionManagerProvider) {
    this.repositoryProvider = repositoryProvider;
    this.sessionManagerProvider = sessionManagerProvider;
  }

  @Override
  public MoviesViewModel get() {
    // The repository is fetched before the session manager, which matches the constructor's
    // parameter order.
    return newInstance(repositoryProvider.get(), sessionManagerProvider.get());
  }

  public static MoviesViewModel_Factory create(Provider<MoviesRepository> repositoryProvider,
      Provider<SessionManager> sessionManagerProvider) {
    return new MoviesViewModel_Factory(repositoryProvider, sessionManagerProvider);
  }

  /**
   * Lets a caller that already holds both dependencies construct the view model without any
   * Provider.
   */
  public static MoviesViewModel newInstance(MoviesRepository repository,
      SessionManager sessionManager) {
    return new MoviesViewModel(repository, sessionManager);
  }
}
