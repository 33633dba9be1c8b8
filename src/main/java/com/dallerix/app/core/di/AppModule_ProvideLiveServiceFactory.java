/*
 * Supplies LiveService instances from AppModule with no inputs, so every caller of create() shares
 * one factory object.
 */
package com.dallerix.app.core.di;

import com.dallerix.app.data.datasource.LiveService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AppModule_ProvideLiveServiceFactory implements Factory<LiveService> {
  @Override
  public LiveService get() {
    return provideLiveService();
  }

  public static AppModule_ProvideLiveServiceFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static LiveService provideLiveService() {
    return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.provideLiveService());
  }

  /**
   * The nested holder is initialized by the JVM on first access, giving a lazily built, one-time
   * single instance.
   */
  private static final class InstanceHolder {
    static final AppModule_ProvideLiveServiceFactory INSTANCE = new AppModule_ProvideLiveServiceFactory();
  }
}
