/*
 * Holds the class name used as a string map key, alongside a field typed as SeriesViewModel.
 */
package com.dallerix.app.presentation.screens.series;

public final class SeriesViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  public static String lazyClassKeyName = "com.dallerix.app.presentation.screens.series.SeriesViewModel";

  static SeriesViewModel keepFieldType;
}
