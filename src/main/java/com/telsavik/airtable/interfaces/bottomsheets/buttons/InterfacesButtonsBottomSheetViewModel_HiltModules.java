/*
 * Registers InterfacesButtonsBottomSheetViewModel with Hilt's view-model machinery through two map
 * contributions under the same lazily resolved class key. BindsModule maps the key to the view
 * model as a ViewModel, and KeyModule maps it to a constant true.
 */
package com.telsavik.airtable.interfaces.bottomsheets.buttons;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class InterfacesButtonsBottomSheetViewModel_HiltModules {
  private InterfacesButtonsBottomSheetViewModel_HiltModules() {
  }

  @dagger.Module
  public static abstract class BindsModule {
    private BindsModule() {
    }

    /**
     * The HiltViewModelMap annotations on both entries route them into Hilt's view-model map and
     * key set instead of unqualified maps.
     */
    @Binds
    @IntoMap
    @LazyClassKey(InterfacesButtonsBottomSheetViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(InterfacesButtonsBottomSheetViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(InterfacesButtonsBottomSheetViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      return true;
    }
  }
}
