/*
 * Dagger factory for the auth service: get and the static provideAuthService both call AppModule's
 * provider and fail on a null result, and create always returns the one shared factory.
 */
package com.dallerix.app.core.di;

import com.dallerix.app.data.datasource.AuthService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AppModule_ProvideAuthServiceFactory implements Factory<AuthService> {
  @Override
  public AuthService get() {
    return provideAuthService();
  }

  public static AppModule_ProvideAuthServiceFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static AuthService provideAuthService() {
    // checkNotNullFromProvides throws a NullPointerException if the provider returns null.
    return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.provideAuthService());
  }

  /**
   * The holder class puts off creating the single shared factory until create() first runs. JVM
   * class initialisation makes that creation thread-safe.
   */
  private static final class InstanceHolder {
    static final AppModule_ProvideAuthServiceFactory INSTANCE = new AppModule_ProvideAuthServiceFactory();
  }
}
