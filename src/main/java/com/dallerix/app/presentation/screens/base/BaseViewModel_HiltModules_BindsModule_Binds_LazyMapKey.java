/*
 * Holds the string key for BaseViewModel's lazy map entry, and the typed field keeps the class
 * referenced.
 */
package com.dallerix.app.presentation.screens.base;

public final class BaseViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  static BaseViewModel keepFieldType;

  public static String lazyClassKeyName = "com.dallerix.app.presentation.screens.base.BaseViewModel";
}
