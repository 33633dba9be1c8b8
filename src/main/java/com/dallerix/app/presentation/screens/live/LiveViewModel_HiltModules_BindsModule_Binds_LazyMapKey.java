/*
 * Holds the fully qualified name used as the lazy class key for the BindsModule binding, plus a
 * field typed as LiveViewModel.
 */
package com.dallerix.app.presentation.screens.live;

public final class LiveViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  public static String lazyClassKeyName = "com.dallerix.app.presentation.screens.live.LiveViewModel";

  static LiveViewModel keepFieldType;
}
