/*
 * Holds the fully qualified name used as the lazy class key for the KeyModule entry, plus a field
 * typed as MoviesViewModel.
 */
package com.dallerix.app.presentation.screens.movies;

public final class MoviesViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  public static String lazyClassKeyName = "com.dallerix.app.presentation.screens.movies.MoviesViewModel";

  static MoviesViewModel keepFieldType;
}
