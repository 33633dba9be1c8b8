/*
 * Registers RadioViewModel in Hilt's view-model map. BindsModule binds the RadioViewModel class
 * key to its instance, and KeyModule adds that key to the key set.
 */
package com.dallerix.app.presentation.screens.radio;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class RadioViewModel_HiltModules {
  /**
   * The private constructor means the outer class only groups the two nested modules.
   */
  private RadioViewModel_HiltModules() {
  }

  @Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(RadioViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(RadioViewModel vm);
  }

  @Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(RadioViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      // The entry marks the key as present; the boolean itself is not meaningful.
      return true;
    }
  }
}
