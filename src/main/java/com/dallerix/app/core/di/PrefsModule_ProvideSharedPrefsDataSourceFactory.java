/*
 * Builds a SharedPrefsDataSource on demand: get() obtains Android SharedPreferences from the held
 * provider and passes them through the static provideSharedPrefsDataSource, which delegates to
 * PrefsModule and rejects a null result.
 */
package com.dallerix.app.core.di;

import android.content.SharedPreferences;

import com.dallerix.app.data.datasource.local.SharedPrefsDataSource;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class PrefsModule_ProvideSharedPrefsDataSourceFactory implements Factory<SharedPrefsDataSource> {
  /**
   * The preferences are requested at each get(), not at construction, so building the factory does
   * not yet call the preferences provider.
   */
  private final Provider<SharedPreferences> sharedPreferencesProvider;

  private PrefsModule_ProvideSharedPrefsDataSourceFactory(
      Provider<SharedPreferences> sharedPreferencesProvider) {
    this.sharedPreferencesProvider = sharedPreferencesProvider;
  }

  @Override
  public SharedPrefsDataSource get() {
    return provideSharedPrefsDataSource(sharedPreferencesProvider.get());
  }

  /**
   * Returns a new factory bound to the given provider on every call.
   */
  public static PrefsModule_ProvideSharedPrefsDataSourceFactory create(
      Provider<SharedPreferences> sharedPreferencesProvider) {
    return new PrefsModule_ProvideSharedPrefsDataSourceFactory(sharedPreferencesProvider);
  }

  public static SharedPrefsDataSource provideSharedPrefsDataSource(
      SharedPreferences sharedPreferences) {
    return Preconditions.checkNotNullFromProvides(PrefsModule.INSTANCE.provideSharedPrefsDataSource(sharedPreferences));
  }
}
