/*
 * Injection contract that the root component implements for the application object.
 */
package com.dallerix.app.core;

public interface MyApp_GeneratedInjector {
  void injectMyApp(MyApp myApp);
}
