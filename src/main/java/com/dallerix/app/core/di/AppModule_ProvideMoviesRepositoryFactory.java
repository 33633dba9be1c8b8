/*
 * Builds a MoviesRepository on demand: get() fetches a MoviesService from the held provider and
 * feeds it to the static provideMoviesRepository, which calls AppModule.
 */
package com.dallerix.app.core.di;

import com.dallerix.app.data.datasource.MoviesService;
import com.dallerix.app.data.repository.MoviesRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class AppModule_ProvideMoviesRepositoryFactory implements Factory<MoviesRepository> {
  /**
   * A provider rather than a service, so the lookup is deferred until get() and repeated on each
   * call.
   */
  private final Provider<MoviesService> moviesServiceProvider;

  private AppModule_ProvideMoviesRepositoryFactory(
      Provider<MoviesService> moviesServiceProvider) {
    this.moviesServiceProvider = moviesServiceProvider;
  }

  @Override
  public MoviesRepository get() {
    return provideMoviesRepository(moviesServiceProvider.get());
  }

  public static AppModule_ProvideMoviesRepositoryFactory create(
      Provider<MoviesService> moviesServiceProvider) {
    return new AppModule_ProvideMoviesRepositoryFactory(moviesServiceProvider);
  }

  public static MoviesRepository provideMoviesRepository(MoviesService moviesService) {
    // A null from the module method fails here with a NullPointerException.
    return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.provideMoviesRepository(moviesService));
  }
}
