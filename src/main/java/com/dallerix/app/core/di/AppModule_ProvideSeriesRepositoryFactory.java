/*
 * Builds a SeriesRepository on demand: get() takes a SeriesService from the held provider and
 * passes it to the static provideSeriesRepository, which calls AppModule.
 */
package com.dallerix.app.core.di;

import com.dallerix.app.data.datasource.SeriesService;
import com.dallerix.app.data.repository.SeriesRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class AppModule_ProvideSeriesRepositoryFactory implements Factory<SeriesRepository> {
  /**
   * Kept as a provider so the service is fetched only at get() time, and any failure in obtaining
   * it surfaces there rather than at construction.
   */
  private final Provider<SeriesService> seriesServiceProvider;

  private AppModule_ProvideSeriesRepositoryFactory(Provider<SeriesService> seriesServiceProvider) {
    this.seriesServiceProvider = seriesServiceProvider;
  }

  @Override
  public SeriesRepository get() {
    return provideSeriesRepository(seriesServiceProvider.get());
  }

  public static AppModule_ProvideSeriesRepositoryFactory create(
      Provider<SeriesService> seriesServiceProvider) {
    return new AppModule_ProvideSeriesRepositoryFactory(seriesServiceProvider);
  }

  public static SeriesRepository provideSeriesRepository(SeriesService seriesService) {
    return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.provideSeriesRepository(seriesService));
  }
}
