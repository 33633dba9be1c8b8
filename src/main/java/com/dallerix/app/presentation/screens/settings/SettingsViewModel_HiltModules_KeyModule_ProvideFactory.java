/*
 * Presents the settings view model's key-module flag as a Dagger Factory<Boolean>; create() always
 * returns the same stateless instance, and provide() forwards to the module.
 */
package com.dallerix.app.presentation.screens.settings;

import dagger.internal.Factory;

public final class SettingsViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    // Boxes the module's boolean on each call, with nothing cached between calls.
    return provide();
  }

  /**
   * Returns one shared instance, which is fine because this factory holds no state.
   */
  public static SettingsViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  /**
   * Static access to the module's value, with no factory instance needed.
   */
  public static boolean provide() {
    return SettingsViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * The holder delays creating the instance until create() first runs, and class initialization
   * makes that thread-safe.
   */
  private static final class InstanceHolder {
    static final SettingsViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new SettingsViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
