/*
 * Declares the method a component implements to inject MainActivity's members.
 */
package com.dallerix.app.presentation.screens.main;

public interface MainActivity_GeneratedInjector {
  void injectMainActivity(MainActivity mainActivity);
}
