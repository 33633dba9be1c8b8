/*
 * Builds a RadioRepository on demand: get() obtains a RadioService from the held provider and
 * passes it into the static provideRadioRepository, which delegates to AppModule.
 */
package com.dallerix.app.core.di;

import com.dallerix.app.data.datasource.RadioService;
import com.dallerix.app.data.repository.RadioRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class AppModule_ProvideRadioRepositoryFactory implements Factory<RadioRepository> {
  private final Provider<RadioService> radioServiceProvider;

  private AppModule_ProvideRadioRepositoryFactory(Provider<RadioService> radioServiceProvider) {
    this.radioServiceProvider = radioServiceProvider;
  }

  @Override
  public RadioRepository get() {
    return provideRadioRepository(radioServiceProvider.get());
  }

  /**
   * Makes a new factory on every call because each one is bound to its own provider.
   */
  public static AppModule_ProvideRadioRepositoryFactory create(
      Provider<RadioService> radioServiceProvider) {
    return new AppModule_ProvideRadioRepositoryFactory(radioServiceProvider);
  }

  public static RadioRepository provideRadioRepository(RadioService radioService) {
    // Throws NullPointerException if the module returns null.
    return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.provideRadioRepository(radioService));
  }
}
