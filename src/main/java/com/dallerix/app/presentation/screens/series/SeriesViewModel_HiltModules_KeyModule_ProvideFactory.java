/*
 * Supplies the key-set entry for SeriesViewModel as one shared Factory<Boolean>; get() delegates
 * to KeyModule.provide, so it always returns true.
 */
package com.dallerix.app.presentation.screens.series;

import dagger.internal.Factory;

public final class SeriesViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static SeriesViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return SeriesViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * Holder class delays creating the single factory until create() first runs, and class
   * initialization makes that setup thread-safe.
   */
  private static final class InstanceHolder {
    static final SeriesViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new SeriesViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
