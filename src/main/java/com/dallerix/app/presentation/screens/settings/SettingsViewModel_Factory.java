/*
 * Builds SettingsViewModel instances for dependency injection. create() stores providers for the
 * user preferences repository and the session manager. Each get() reads one value from each
 * provider and hands both to the constructor through newInstance.
 */
package com.dallerix.app.presentation.screens.settings;

import com.dallerix.app.data.datasource.local.SessionManager;
import com.dallerix.app.domain.repository.UserPrefsRepository;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class SettingsViewModel_Factory implements Factory<SettingsViewModel> {
  private final Provider<UserPrefsRepository> userPrefsRepositoryProvider;

  private final Provider<SessionManager> sessionManagerProvider;

  private SettingsViewModel_Factory(Provider<UserPrefsRepository> userPrefsRepositoryProvider,
      Provider<SessionManager> sessionManagerProvider) {
    this.userPrefsRepositoryProvider = userPrefsRepositoryProvider;
    this.sessionManagerProvider = sessionManagerProvider;
  }

  @Override
  public SettingsViewModel get() {
    // Both providers are queried on every call, preferences first, so each get() yields a new
    // SettingsViewModel rather than a cached one.
    return newInstance(userPrefsRepositoryProvider.get(), sessionManagerProvider.get());
  }

  public static SettingsViewModel_Factory create(
      Provider<UserPrefsRepository> userPrefsRepositoryProvider,
      Provider<SessionManager> sessionManagerProvider) {
    return new SettingsViewModel_Factory(userPrefsRepositoryProvider, sessionManagerProvider);
  }

  /**
   * Builds the view model directly for callers that already hold the preferences repository and
   * session manager, without going through providers.
   */
  public static SettingsViewModel newInstance(UserPrefsRepository userPrefsRepository,
      SessionManager sessionManager) {
    return new SettingsViewModel(userPrefsRepository, sessionManager);
  }
}
