/*
 * Fills PlayerActivity's sessionManager field. create wraps a SessionManager provider.
 * injectMembers takes one value from it and passes it to the static injectSessionManager, which
 * assigns the field directly. Because of that direct assignment, the field must be visible to this
 * package.
 */
package com.dallerix.app.presentation.screens.player;

import com.dallerix.app.data.datasource.local.SessionManager;

import dagger.MembersInjector;
import dagger.internal.Provider;

public final class PlayerActivity_MembersInjector implements MembersInjector<PlayerActivity> {
  private final Provider<SessionManager> sessionManagerProvider;

  private PlayerActivity_MembersInjector(Provider<SessionManager> sessionManagerProvider) {
    this.sessionManagerProvider = sessionManagerProvider;
  }

  @Override
  public void injectMembers(PlayerActivity instance) {
    // The provider is consulted on every call, so injecting twice can replace the field with a
    // different SessionManager if the provider is unscoped.
    injectSessionManager(instance, sessionManagerProvider.get());
  }

  public static MembersInjector<PlayerActivity> create(
      Provider<SessionManager> sessionManagerProvider) {
    return new PlayerActivity_MembersInjector(sessionManagerProvider);
  }

  public static void injectSessionManager(PlayerActivity instance, SessionManager sessionManager) {
    instance.sessionManager = sessionManager;
  }
}
