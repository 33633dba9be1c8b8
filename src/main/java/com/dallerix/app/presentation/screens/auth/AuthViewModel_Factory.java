/*
 * Builds AuthViewModel instances for injection from three providers, one each for AuthRepository,
 * UserPrefsRepository and an Android Context. create stores the providers, get resolves all three
 * at call time, and newInstance passes them to the constructor in that fixed order.
 */
package com.dallerix.app.presentation.screens.auth;

import android.content.Context;

import com.dallerix.app.data.repository.AuthRepository;
import com.dallerix.app.domain.repository.UserPrefsRepository;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class AuthViewModel_Factory implements Factory<AuthViewModel> {
  private final Provider<AuthRepository> authRepositoryProvider;

  private final Provider<UserPrefsRepository> prefRepositoryProvider;

  private final Provider<Context> contextProvider;

  private AuthViewModel_Factory(Provider<AuthRepository> authRepositoryProvider,
      Provider<UserPrefsRepository> prefRepositoryProvider, Provider<Context> contextProvider) {
    this.authRepositoryProvider = authRepositoryProvider;
    this.prefRepositoryProvider = prefRepositoryProvider;
    this.contextProvider = contextProvider;
  }

  @Override
  public AuthViewModel get() {
    // The providers are queried in argument order on each call, so every view model gets freshly
    // resolved dependencies unless a provider caches its result.
    return newInstance(authRepositoryProvider.get(), prefRepositoryProvider.get(), contextProvider.get());
  }

  public static AuthViewModel_Factory create(
      Provider<AuthRepository> authRepositoryProvider,
      Provider<UserPrefsRepository> prefRepositoryProvider, Provider<Context> contextProvider) {
    return new AuthViewModel_Factory(authRepositoryProvider, prefRepositoryProvider, contextProvider);
  }

  /**
   * Lets callers outside the injection graph build the view model with their own dependencies; the
   * argument order must match the AuthViewModel constructor.
   */
  public static AuthViewModel newInstance(AuthRepository authRepository,
      UserPrefsRepository prefRepository, Context context) {
    return new AuthViewModel(authRepository, prefRepository, context);
  }
}
