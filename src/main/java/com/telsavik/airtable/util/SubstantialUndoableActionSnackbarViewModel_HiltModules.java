/*
 * Registers SubstantialUndoableActionSnackbarViewModel with Hilt's view model maps through two
 * nested modules that use the same lazy class key. KeyModule adds an entry to the key set, and
 * BindsModule maps that key to the view model as a ViewModel. Private constructors prevent any
 * instantiation.
 */
package com.telsavik.airtable.util;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class SubstantialUndoableActionSnackbarViewModel_HiltModules {
  private SubstantialUndoableActionSnackbarViewModel_HiltModules() {
  }

  @Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(
        SubstantialUndoableActionSnackbarViewModel.class
    )
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      // The value true only marks the key as present in the key set; the class key carries the
      // meaning.
      return true;
    }
  }

  @Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * binds has no body; the parameter type tells Dagger which implementation to place in the
     * ViewModel map.
     */
    @Binds
    @IntoMap
    @LazyClassKey(
        SubstantialUndoableActionSnackbarViewModel.class
    )
    @HiltViewModelMap
    public abstract ViewModel binds(SubstantialUndoableActionSnackbarViewModel vm);
  }
}
