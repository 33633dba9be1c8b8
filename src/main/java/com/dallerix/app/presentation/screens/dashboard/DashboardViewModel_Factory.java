/*
 * Builds DashboardViewModel instances for Dagger. Each get() asks the three stored providers for a
 * value and passes the results to newInstance in the order series, movies, session, which is the
 * reverse of the category factory's repository order. Outside code obtains the factory through
 * create, because the constructor is private.
 */
package com.dallerix.app.presentation.screens.dashboard;

import com.dallerix.app.data.datasource.local.SessionManager;
import com.dallerix.app.data.repository.MoviesRepository;
import com.dallerix.app.data.repository.SeriesRepository;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class DashboardViewModel_Factory implements Factory<DashboardViewModel> {
  /**
   * The fields follow the constructor's parameter order, and create and newInstance use the same
   * order, so swapping two repository types here would pass wrong arguments without any error.
   */
  private final Provider<SeriesRepository> seriesRepositoryProvider;

  private final Provider<MoviesRepository> moviesRepositoryProvider;

  private final Provider<SessionManager> sessionManagerProvider;

  private DashboardViewModel_Factory(Provider<SeriesRepository> seriesRepositoryProvider,
      Provider<MoviesRepository> moviesRepositoryProvider,
      Provider<SessionManager> sessionManagerProvider) {
    this.seriesRepositoryProvider = seriesRepositoryProvider;
    this.moviesRepositoryProvider = moviesRepositoryProvider;
    this.sessionManagerProvider = sessionManagerProvider;
  }

  @Override
  public DashboardViewModel get() {
    // The providers are asked left to right, so if the series provider throws, the movies and
    // session providers are never called.
    return newInstance(seriesRepositoryProvider.get(), moviesRepositoryProvider.get(), sessionManagerProvider.get());
  }

  public static DashboardViewModel_Factory create(
      Provider<SeriesRepository> seriesRepositoryProvider,
      Provider<MoviesRepository> moviesRepositoryProvider,
      Provider<SessionManager> sessionManagerProvider) {
    return new DashboardViewModel_Factory(seriesRepositoryProvider, moviesRepositoryProvider, sessionManagerProvider);
  }

  /**
   * Being static, it lets a caller that already holds the dependencies build the view model
   * without any Provider.
   */
  public static DashboardViewModel newInstance(SeriesRepository seriesRepository,
      MoviesRepository moviesRepository, SessionManager sessionManager) {
    return new DashboardViewModel(seriesRepository, moviesRepository, sessionManager);
  }
}
