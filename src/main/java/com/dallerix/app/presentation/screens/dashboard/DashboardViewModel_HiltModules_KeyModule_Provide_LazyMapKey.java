/*
 * Holds the fully qualified name of DashboardViewModel as a string, the key for KeyModule's lazy
 * map entry.
 */
package com.dallerix.app.presentation.screens.dashboard;

public final class DashboardViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  public static String lazyClassKeyName = "com.dallerix.app.presentation.screens.dashboard.DashboardViewModel";
    ; static DashboardViewModel keepFieldType;
}
