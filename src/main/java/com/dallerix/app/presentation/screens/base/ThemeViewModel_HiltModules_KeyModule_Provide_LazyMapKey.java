/*
 * Holds the string key for ThemeViewModel's key set entry, and the typed field keeps the class
 * referenced.
 */
package com.dallerix.app.presentation.screens.base;

public final class ThemeViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  static ThemeViewModel keepFieldType;

  public static String lazyClassKeyName = "com.dallerix.app.presentation.screens.base.ThemeViewModel";
}
