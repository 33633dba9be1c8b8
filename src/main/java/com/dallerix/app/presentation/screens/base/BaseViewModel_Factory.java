/*
 * Builds BaseViewModel instances for injection: create stores a SessionManager provider, and each
 * get fetches a session manager from it and passes it to newInstance, which calls the constructor.
 */
package com.dallerix.app.presentation.screens.base;

import com.dallerix.app.data.datasource.local.SessionManager;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class BaseViewModel_Factory implements Factory<BaseViewModel> {
  private final Provider<SessionManager> sessionManagerProvider;

  private BaseViewModel_Factory(Provider<SessionManager> sessionManagerProvider) {
    this.sessionManagerProvider = sessionManagerProvider;
  }

  @Override
  public BaseViewModel get() {
    // The session manager is resolved per call, so sharing depends on how its provider is scoped.
    return newInstance(sessionManagerProvider.get());
  }

  public static BaseViewModel_Factory create(Provider<SessionManager> sessionManagerProvider) {
    return new BaseViewModel_Factory(sessionManagerProvider);
  }

  public static BaseViewModel newInstance(SessionManager sessionManager) {
    return new BaseViewModel(sessionManager);
  }
}
