/*
 * Supplies RadioService from AppModule through a dependency-free factory that create() returns as
 * one shared instance.
 */
package com.dallerix.app.core.di;

import com.dallerix.app.data.datasource.RadioService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AppModule_ProvideRadioServiceFactory implements Factory<RadioService> {
  @Override
  public RadioService get() {
    return provideRadioService();
  }

  public static AppModule_ProvideRadioServiceFactory create() {
    return InstanceHolder.INSTANCE;
  }

  /**
   * Static so callers can obtain a service without a factory object; the not-null check throws on
   * a null module result.
   */
  public static RadioService provideRadioService() {
    return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.provideRadioService());
  }

  private static final class InstanceHolder {
    static final AppModule_ProvideRadioServiceFactory INSTANCE = new AppModule_ProvideRadioServiceFactory();
  }
}
