/*
 * Exposes KeyModule.provide as a Factory of Boolean. create returns a single shared instance, and
 * get boxes the result of the static provide, which forwards to the module.
 */
package com.dallerix.app.presentation.screens.radio;

import dagger.internal.Factory;

public final class RadioViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static RadioViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return RadioViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * INSTANCE is created once, during the holder's class initialization on the first call to
   * create.
   */
  private static final class InstanceHolder {
    static final RadioViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new RadioViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
