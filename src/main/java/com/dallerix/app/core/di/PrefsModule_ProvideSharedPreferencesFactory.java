/*
 * Dagger factory for the shared preferences. Unlike the auth service factory, a new one is built
 * on each call to create, holding the context provider it was given.
 */
package com.dallerix.app.core.di;

import android.content.Context;
import android.content.SharedPreferences;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class PrefsModule_ProvideSharedPreferencesFactory implements Factory<SharedPreferences> {
  private final Provider<Context> contextProvider;

  private PrefsModule_ProvideSharedPreferencesFactory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public SharedPreferences get() {
    // The context is fetched on each get, then passed to PrefsModule; a null result throws.
    return provideSharedPreferences(contextProvider.get());
  }

  public static PrefsModule_ProvideSharedPreferencesFactory create(
      Provider<Context> contextProvider) {
    return new PrefsModule_ProvideSharedPreferencesFactory(contextProvider);
  }

  public static SharedPreferences provideSharedPreferences(Context context) {
    return Preconditions.checkNotNullFromProvides(PrefsModule.INSTANCE.provideSharedPreferences(context));
  }
}
