/*
 * Builds a LiveRepository on demand: get() pulls a LiveService from the held provider and passes
 * it to the static provideLiveRepository, which delegates to AppModule.
 */
package com.dallerix.app.core.di;

import com.dallerix.app.data.datasource.LiveService;
import com.dallerix.app.data.repository.LiveRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class AppModule_ProvideLiveRepositoryFactory implements Factory<LiveRepository> {
  private final Provider<LiveService> liveServiceProvider;

  private AppModule_ProvideLiveRepositoryFactory(Provider<LiveService> liveServiceProvider) {
    this.liveServiceProvider = liveServiceProvider;
  }

  @Override
  public LiveRepository get() {
    return provideLiveRepository(liveServiceProvider.get());
  }

  public static AppModule_ProvideLiveRepositoryFactory create(
      Provider<LiveService> liveServiceProvider) {
    return new AppModule_ProvideLiveRepositoryFactory(liveServiceProvider);
  }

  public static LiveRepository provideLiveRepository(LiveService liveService) {
    // checkNotNullFromProvides throws a NullPointerException instead of letting a null from the
    // module method reach the caller of get().
    return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.provideLiveRepository(liveService));
  }
}
