/*
 * Holds the fully qualified name of CategoryViewModel as a string, the key for BindsModule's lazy
 * map entry.
 */
package com.dallerix.app.presentation.screens.category;

public final class CategoryViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  public static String lazyClassKeyName = "com.dallerix.app.presentation.screens.category.CategoryViewModel";
    ; static CategoryViewModel keepFieldType;
}
