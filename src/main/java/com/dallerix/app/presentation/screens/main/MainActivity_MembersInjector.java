/*
 * Fills MainActivity's sessionManager field. create wraps a SessionManager provider. injectMembers
 * takes one value from it and passes it to the static injectSessionManager, which assigns the
 * field directly. Because of that direct assignment, the field has to be reachable from this
 * package.
 */
package com.dallerix.app.presentation.screens.main;

import com.dallerix.app.data.datasource.local.SessionManager;

import dagger.MembersInjector;
import dagger.internal.Provider;

public final class MainActivity_MembersInjector implements MembersInjector<MainActivity> {
  private final Provider<SessionManager> sessionManagerProvider;

  private MainActivity_MembersInjector(Provider<SessionManager> sessionManagerProvider) {
    this.sessionManagerProvider = sessionManagerProvider;
  }

  @Override
  public void injectMembers(MainActivity instance) {
    // A value is requested on every call, so a repeated injection overwrites the field with
    // whatever the provider returns at that time.
    injectSessionManager(instance, sessionManagerProvider.get());
  }

  public static MembersInjector<MainActivity> create(
      Provider<SessionManager> sessionManagerProvider) {
    return new MainActivity_MembersInjector(sessionManagerProvider);
  }

  public static void injectSessionManager(MainActivity instance, SessionManager sessionManager) {
    instance.sessionManager = sessionManager;
  }
}
