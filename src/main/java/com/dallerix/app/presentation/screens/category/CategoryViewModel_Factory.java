/*
 * Builds CategoryViewModel instances for Dagger. Each get() asks the three stored providers for a
 * value and passes the results to the view model's constructor through newInstance, in the order
 * movies, series, session. Outside code obtains the factory through create, because the
 * constructor is private.
 */
package com.dallerix.app.presentation.screens.category;

import com.dallerix.app.data.datasource.local.SessionManager;
import com.dallerix.app.data.repository.MoviesRepository;
import com.dallerix.app.data.repository.SeriesRepository;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class CategoryViewModel_Factory implements Factory<CategoryViewModel> {
  /**
   * The providers themselves are kept, not their values, so every get() call asks them again;
   * whether that returns a shared or a new object is up to the binding behind each provider.
   */
  private final Provider<MoviesRepository> moviesRepositoryProvider;

  private final Provider<SeriesRepository> seriesRepositoryProvider;

  private final Provider<SessionManager> sessionManagerProvider;

  private CategoryViewModel_Factory(Provider<MoviesRepository> moviesRepositoryProvider,
      Provider<SeriesRepository> seriesRepositoryProvider,
      Provider<SessionManager> sessionManagerProvider) {
    this.moviesRepositoryProvider = moviesRepositoryProvider;
    this.seriesRepositoryProvider = seriesRepositoryProvider;
    this.sessionManagerProvider = sessionManagerProvider;
  }

  @Override
  public CategoryViewModel get() {
    // The providers are asked left to right, so if the movies provider throws, the series and
    // session providers are never called.
    return newInstance(moviesRepositoryProvider.get(), seriesRepositoryProvider.get(), sessionManagerProvider.get());
  }

  public static CategoryViewModel_Factory create(
      Provider<MoviesRepository> moviesRepositoryProvider,
      Provider<SeriesRepository> seriesRepositoryProvider,
      Provider<SessionManager> sessionManagerProvider) {
    return new CategoryViewModel_Factory(moviesRepositoryProvider, seriesRepositoryProvider, sessionManagerProvider);
  }

  /**
   * Being static, it lets a caller that already holds the three dependencies build the view model
   * without any Provider.
   */
  public static CategoryViewModel newInstance(MoviesRepository moviesRepository,
      SeriesRepository seriesRepository, SessionManager sessionManager) {
    return new CategoryViewModel(moviesRepository, seriesRepository, sessionManager);
  }
}
