/*
 * Builds a RadioViewModel from a Context provider and a SessionManager provider. get reads both on
 * each call and passes them to newInstance, which calls the constructor, so no view model is
 * reused.
 */
package com.dallerix.app.presentation.screens.radio;

import android.content.Context;

import com.dallerix.app.data.datasource.local.SessionManager;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class RadioViewModel_Factory implements Factory<RadioViewModel> {
  private final Provider<Context> contextProvider;

  private final Provider<SessionManager> sessionManagerProvider;

  private RadioViewModel_Factory(Provider<Context> contextProvider,
      Provider<SessionManager> sessionManagerProvider) {
    this.contextProvider = contextProvider;
    this.sessionManagerProvider = sessionManagerProvider;
  }

  @Override
  public RadioViewModel get() {
    // The context comes first and the session manager second, matching the constructor's
    // parameters.
    return newInstance(contextProvider.get(), sessionManagerProvider.get());
  }

  public static RadioViewModel_Factory create(Provider<Context> contextProvider,
      Provider<SessionManager> sessionManagerProvider) {
    return new RadioViewModel_Factory(contextProvider, sessionManagerProvider);
  }

  /**
   * Lets a caller that already has a Context and a SessionManager create the view model without
   * providers.
   */
  public static RadioViewModel newInstance(Context context, SessionManager sessionManager) {
    return new RadioViewModel(context, sessionManager);
  }
}
