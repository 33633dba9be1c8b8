/*
 * Builds SeriesDetailsViewModel instances for Dagger from four dependencies: the series, TMDB and
 * auth repositories and the session manager. Each get() asks every provider once and passes the
 * values to newInstance in that order, and newInstance calls the view model's constructor. Outside
 * code obtains the factory through create, because the constructor is private.
 */
package com.dallerix.app.presentation.screens.details;

import com.dallerix.app.data.datasource.local.SessionManager;
import com.dallerix.app.data.repository.AuthRepository;
import com.dallerix.app.data.repository.SeriesRepository;
import com.dallerix.app.data.repository.TmdbRepository;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class SeriesDetailsViewModel_Factory implements Factory<SeriesDetailsViewModel> {
  /**
   * Each field has its own type, so assigning a provider to the wrong slot fails at compile time.
   * The four positions in create, the constructor, get and newInstance must still stay in step.
   */
  private final Provider<SeriesRepository> seriesRepositoryProvider;

  private final Provider<TmdbRepository> tmdbRepositoryProvider;

  private final Provider<AuthRepository> authRepositoryProvider;

  private final Provider<SessionManager> sessionManagerProvider;

  private SeriesDetailsViewModel_Factory(Provider<SeriesRepository> seriesRepositoryProvider,
      Provider<TmdbRepository> tmdbRepositoryProvider,
      Provider<AuthRepository> authRepositoryProvider,
      Provider<SessionManager> sessionManagerProvider) {
    this.seriesRepositoryProvider = seriesRepositoryProvider;
    this.tmdbRepositoryProvider = tmdbRepositoryProvider;
    this.authRepositoryProvider = authRepositoryProvider;
    this.sessionManagerProvider = sessionManagerProvider;
  }

  @Override
  public SeriesDetailsViewModel get() {
    // The providers are asked in argument order, so if the series provider throws, the TMDB, auth
    // and session providers are never called and no view model is built.
    return newInstance(seriesRepositoryProvider.get(), tmdbRepositoryProvider.get(), authRepositoryProvider.get(), sessionManagerProvider.get());
  }

  public static SeriesDetailsViewModel_Factory create(
      Provider<SeriesRepository> seriesRepositoryProvider,
      Provider<TmdbRepository> tmdbRepositoryProvider,
      Provider<AuthRepository> authRepositoryProvider,
      Provider<SessionManager> sessionManagerProvider) {
    return new SeriesDetailsViewModel_Factory(seriesRepositoryProvider, tmdbRepositoryProvider, authRepositoryProvider, sessionManagerProvider);
  }

  /**
   * Being static, it lets a caller that already holds all four dependencies build the view model
   * directly, with no Provider in between.
   */
  public static SeriesDetailsViewModel newInstance(SeriesRepository seriesRepository,
      TmdbRepository tmdbRepository, AuthRepository authRepository,
      SessionManager sessionManager) {
    return new SeriesDetailsViewModel(seriesRepository, tmdbRepository, authRepository, sessionManager);
  }
}
