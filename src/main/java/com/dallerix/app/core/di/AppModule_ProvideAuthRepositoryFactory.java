/*
 * Builds an AuthRepository on demand: get() pulls an AuthService from the held provider and passes
 * it through the static provideAuthRepository, which delegates to AppModule and rejects a null
 * result.
 */
package com.dallerix.app.core.di;

import com.dallerix.app.data.datasource.AuthService;
import com.dallerix.app.data.repository.AuthRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class AppModule_ProvideAuthRepositoryFactory implements Factory<AuthRepository> {
  /**
   * Kept as a provider so the service is requested only when get() runs, not when the factory is
   * created.
   */
  private final Provider<AuthService> authServiceProvider;

  private AppModule_ProvideAuthRepositoryFactory(Provider<AuthService> authServiceProvider) {
    this.authServiceProvider = authServiceProvider;
  }

  @Override
  public AuthRepository get() {
    return provideAuthRepository(authServiceProvider.get());
  }

  public static AppModule_ProvideAuthRepositoryFactory create(
      Provider<AuthService> authServiceProvider) {
    return new AppModule_ProvideAuthRepositoryFactory(authServiceProvider);
  }

  public static AuthRepository provideAuthRepository(AuthService authService) {
    return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.provideAuthRepository(authService));
  }
}
