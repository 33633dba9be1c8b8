/*
 * Builds a LiveViewModel each time the dependency graph asks for one. create stores three
 * providers, and get reads all three on every call and passes the values to newInstance, which
 * calls the constructor directly. Nothing is cached here, so each get returns a new view model.
 */
package com.dallerix.app.presentation.screens.live;

import com.dallerix.app.data.datasource.local.SessionManager;
import com.dallerix.app.data.repository.LiveRepository;
import com.dallerix.app.data.repository.RadioRepository;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class LiveViewModel_Factory implements Factory<LiveViewModel> {
  private final Provider<LiveRepository> liveRepositoryProvider;

  private final Provider<RadioRepository> radioRepositoryProvider;

  private final Provider<SessionManager> sessionManagerProvider;

  private LiveViewModel_Factory(Provider<LiveRepository> liveRepositoryProvider,
      Provider<RadioRepository> radioRepositoryProvider,
      Provider<SessionManager> sessionManagerProvider) {
    this.liveRepositoryProvider = liveRepositoryProvider;
    this.radioRepositoryProvider = radioRepositoryProvider;
    this.sessionManagerProvider = sessionManagerProvider;
  }

  @Override
  public LiveViewModel get() {
    // The providers are read in the constructor's parameter order. Whether the repositories and
    // the session manager are shared between view models depends on how those providers are
    // scoped.
    return newInstance(liveRepositoryProvider.get(), radioRepositoryProvider.get(), sessionManagerProvider.get());
  }

  public static LiveViewModel_Factory create(Provider<LiveRepository> liveRepositoryProvider,
      Provider<RadioRepository> radioRepositoryProvider,
      Provider<SessionManager> sessionManagerProvider) {
    return new LiveViewModel_Factory(liveRepositoryProvider, radioRepositoryProvider, sessionManagerProvider);
  }

  /**
   * Lets a caller that already has the dependencies build the view model without going through any
   * Provider.
   */
  public static LiveViewModel newInstance(LiveRepository liveRepository,
      RadioRepository radioRepository, SessionManager sessionManager) {
    return new LiveViewModel(liveRepository, radioRepository, sessionManager);
  }
}
