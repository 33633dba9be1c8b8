/*
 * Holds the class name used as the string key for the key-set entry, with a field typed as
 * SeriesViewModel.
 */
package com.dallerix.app.presentation.screens.series;

public final class SeriesViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  public static String lazyClassKeyName = "com.dallerix.app.presentation.screens.series.SeriesViewModel";

  static SeriesViewModel keepFieldType;
}
