/*
 * Declares the hook through which the injector fills the injected members of a BaseActivity.
 */
package com.dallerix.app.presentation.screens.base;

public interface BaseActivity_GeneratedInjector {
  void injectBaseActivity(BaseActivity baseActivity);
}
