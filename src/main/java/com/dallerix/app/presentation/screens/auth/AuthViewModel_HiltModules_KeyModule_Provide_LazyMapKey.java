/*
 * Holds the string key for AuthViewModel's key set entry, and the typed field keeps the class
 * referenced.
 */
package com.dallerix.app.presentation.screens.auth;

public final class AuthViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  static AuthViewModel keepFieldType;

  public static String lazyClassKeyName = "com.dallerix.app.presentation.screens.auth.AuthViewModel";
}
