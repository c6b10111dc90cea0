/*
 * Adds DrillDownPageElementScreenViewModel to Hilt's view model map. BindsModule binds the
 * concrete view model as a ViewModel under its lazily resolved class key. KeyModule places true
 * under the same key into the key set, so the class is listed as a known view model. Private
 * constructors block instantiation of the holder and both modules.
 */
package com.telsavik.airtable.interfaces.screens.drilldown;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class DrillDownPageElementScreenViewModel_HiltModules {
  private DrillDownPageElementScreenViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(DrillDownPageElementScreenViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(DrillDownPageElementScreenViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(DrillDownPageElementScreenViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      return true;
    }
  }
}
