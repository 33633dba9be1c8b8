/*
 * Holds the fully qualified name used as the lazy class key for the KeyModule entry, plus a field
 * typed as RadioViewModel.
 */
package com.dallerix.app.presentation.screens.radio;

public final class RadioViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  public static String lazyClassKeyName = "com.dallerix.app.presentation.screens.radio.RadioViewModel";

  static RadioViewModel keepFieldType;
}
