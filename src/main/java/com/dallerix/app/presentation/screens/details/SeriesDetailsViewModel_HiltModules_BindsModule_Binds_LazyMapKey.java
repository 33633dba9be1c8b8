/*
 * Holds the fully qualified name of SeriesDetailsViewModel as a string, the key for BindsModule's
 * lazy map entry.
 */
package com.dallerix.app.presentation.screens.details;

public final class SeriesDetailsViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  public static String lazyClassKeyName = "com.dallerix.app.presentation.screens.details.SeriesDetailsViewModel";
    ; static SeriesDetailsViewModel keepFieldType;
}
