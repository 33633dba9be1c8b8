/*
 * Holds the class name used as a string map key, alongside a field typed as SettingsViewModel.
 */
package com.dallerix.app.presentation.screens.settings;

public final class SettingsViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  public static String lazyClassKeyName = "com.dallerix.app.presentation.screens.settings.SettingsViewModel";

  static SettingsViewModel keepFieldType;
}
