/*
 * Builds a UserPrefsRepository on demand: get() takes a SharedPrefsDataSource from the held
 * provider and passes it to the static provideUserPrefsRepository, which calls PrefsModule.
 */
package com.dallerix.app.core.di;

import com.dallerix.app.data.datasource.local.SharedPrefsDataSource;
import com.dallerix.app.domain.repository.UserPrefsRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class PrefsModule_ProvideUserPrefsRepositoryFactory implements Factory<UserPrefsRepository> {
  /**
   * Chains this factory after whatever supplies SharedPrefsDataSource, so creating a repository
   * pulls a data source first.
   */
  private final Provider<SharedPrefsDataSource> sharedPrefsDataSourceProvider;

  private PrefsModule_ProvideUserPrefsRepositoryFactory(
      Provider<SharedPrefsDataSource> sharedPrefsDataSourceProvider) {
    this.sharedPrefsDataSourceProvider = sharedPrefsDataSourceProvider;
  }

  @Override
  public UserPrefsRepository get() {
    return provideUserPrefsRepository(sharedPrefsDataSourceProvider.get());
  }

  public static PrefsModule_ProvideUserPrefsRepositoryFactory create(
      Provider<SharedPrefsDataSource> sharedPrefsDataSourceProvider) {
    return new PrefsModule_ProvideUserPrefsRepositoryFactory(sharedPrefsDataSourceProvider);
  }

  public static UserPrefsRepository provideUserPrefsRepository(
      SharedPrefsDataSource sharedPrefsDataSource) {
    // Returns the domain-level UserPrefsRepository type; a null from PrefsModule throws
    // NullPointerException here.
    return Preconditions.checkNotNullFromProvides(PrefsModule.INSTANCE.provideUserPrefsRepository(sharedPrefsDataSource));
  }
}
