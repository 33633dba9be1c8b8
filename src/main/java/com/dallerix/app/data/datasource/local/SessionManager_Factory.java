/*
 * Builds SessionManager instances for dependency injection: create wraps a provider of
 * UserPrefsRepository, and each get call pulls a repository from that provider and hands it to
 * newInstance, which calls the constructor directly.
 */
package com.dallerix.app.data.datasource.local;

import com.dallerix.app.domain.repository.UserPrefsRepository;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class SessionManager_Factory implements Factory<SessionManager> {
  private final Provider<UserPrefsRepository> userPrefsRepositoryProvider;

  private SessionManager_Factory(Provider<UserPrefsRepository> userPrefsRepositoryProvider) {
    this.userPrefsRepositoryProvider = userPrefsRepositoryProvider;
  }

  @Override
  public SessionManager get() {
    // The provider is asked on every call, so whether repositories are shared depends on the
    // provider's scoping, not on this factory.
    return newInstance(userPrefsRepositoryProvider.get());
  }

  public static SessionManager_Factory create(
      Provider<UserPrefsRepository> userPrefsRepositoryProvider) {
    return new SessionManager_Factory(userPrefsRepositoryProvider);
  }

  public static SessionManager newInstance(UserPrefsRepository userPrefsRepository) {
    return new SessionManager(userPrefsRepository);
  }
}
