/*
 * Builds MovieDetailsViewModel instances for Dagger from four dependencies: the movies, TMDB and
 * auth repositories and the session manager. Each get() asks every provider once and passes the
 * values to newInstance in that order, and newInstance calls the view model's constructor. Outside
 * code obtains the factory through create, because the constructor is private.
 */
package com.dallerix.app.presentation.screens.details;

import com.dallerix.app.data.datasource.local.SessionManager;
import com.dallerix.app.data.repository.AuthRepository;
import com.dallerix.app.data.repository.MoviesRepository;
import com.dallerix.app.data.repository.TmdbRepository;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class MovieDetailsViewModel_Factory implements Factory<MovieDetailsViewModel> {
  /**
   * Each field has its own type, so assigning a provider to the wrong slot fails at compile time.
   * The four positions in create, the constructor, get and newInstance must still stay in step.
   */
  private final Provider<MoviesRepository> moviesRepositoryProvider;

  private final Provider<TmdbRepository> tmdbRepositoryProvider;

  private final Provider<AuthRepository> authRepositoryProvider;

  private final Provider<SessionManager> sessionManagerProvider;

  private MovieDetailsViewModel_Factory(Provider<MoviesRepository> moviesRepositoryProvider,
      Provider<TmdbRepository> tmdbRepositoryProvider,
      Provider<AuthRepository> authRepositoryProvider,
      Provider<SessionManager> sessionManagerProvider) {
    this.moviesRepositoryProvider = moviesRepositoryProvider;
    this.tmdbRepositoryProvider = tmdbRepositoryProvider;
    this.authRepositoryProvider = authRepositoryProvider;
    this.sessionManagerProvider = sessionManagerProvider;
  }

  @Override
  public MovieDetailsViewModel get() {
    // The providers are asked in argument order, so if the movies provider throws, the TMDB, auth
    // and session providers are never called and no view model is built.
    return newInstance(moviesRepositoryProvider.get(), tmdbRepositoryProvider.get(), authRepositoryProvider.get(), sessionManagerProvider.get());
  }

  public static MovieDetailsViewModel_Factory create(
      Provider<MoviesRepository> moviesRepositoryProvider,
      Provider<TmdbRepository> tmdbRepositoryProvider,
      Provider<AuthRepository> authRepositoryProvider,
      Provider<SessionManager> sessionManagerProvider) {
    return new MovieDetailsViewModel_Factory(moviesRepositoryProvider, tmdbRepositoryProvider, authRepositoryProvider, sessionManagerProvider);
  }

  /**
   * Being static, it lets a caller that already holds all four dependencies build the view model
   * directly, with no Provider in between.
   */
  public static MovieDetailsViewModel newInstance(MoviesRepository moviesRepository,
      TmdbRepository tmdbRepository, AuthRepository authRepository,
      SessionManager sessionManager) {
    return new MovieDetailsViewModel(moviesRepository, tmdbRepository, authRepository, sessionManager);
  }
}
