/*
 * Holds the class name used as the string key for the key-set entry, with a field typed as
 * SettingsViewModel.
 */
package com.dallerix.app.presentation.screens.settings;

public final class SettingsViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  public static String lazyClassKeyName = "com.dallerix.app.presentation.screens.settings.SettingsViewModel";

  static SettingsViewModel keepFieldType;
}
