/*
 * Injects MainActivity's @Inject fields from the Hilt activity component: the constructor
 * registers a context-available listener, and that listener calls inject(), which reaches the
 * component through GeneratedComponentManagerHolder and fills the fields once.
 */
package com.dallerix.app.presentation.screens.main;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import com.dallerix.app.presentation.screens.base.BaseActivity;

import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

public abstract class Hilt_MainActivity extends BaseActivity {
  /**
   * Ensures fields are injected only once, even if inject() is reached more than once.
   */
  private boolean injected = false;

  /**
   * The constructor is package-private, so only classes in this package, such as MainActivity, can
   * extend this class.
   */
  Hilt_MainActivity() {
    _initHiltInternal();
  }

  private void _initHiltInternal() {
    // Injection runs when the context becomes available, so injected fields are set by the time
    // super.onCreate() returns.
    addOnContextAvailableListener(new OnContextAvailableListener() {
      @Override
      public void onContextAvailable(Context context) {
        inject();
      }
    });
  }

  /**
   * Replaces the inherited inject() without calling super, so the guarded call below is the
   * injection that runs.
   */
  @Override
  protected void inject() {
    // Later calls do nothing once the flag is set.
    if (!injected) {
      injected = true;
      ((MainActivity_GeneratedInjector) ((GeneratedComponentManagerHolder) UnsafeCasts.unsafeCast(this))
          .generatedComponent()).injectMainActivity((MainActivity) UnsafeCasts.unsafeCast(this));
    }
  }
}
