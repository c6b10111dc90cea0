/*
 * Registers PivotTablePageElementViewModel with Hilt's view-model lookup through two Dagger
 * modules keyed by the same lazy class key. BindsModule contributes the instance as a ViewModel
 * map value. KeyModule contributes the key to the set of injectable view-model keys.
 */
package com.telsavik.airtable.interfaces.layout.elements.pivottable;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class PivotTablePageElementViewModel_HiltModules {
  /**
   * The outer class only groups the two modules and is never instantiated.
   */
  private PivotTablePageElementViewModel_HiltModules() {
  }

  @dagger.Module
  public static abstract class BindsModule {
    private BindsModule() {
    }

    /**
     * Dagger supplies the implementation, mapping the view model under its class key into the
     * ViewModel multibinding map.
     */
    @Binds
    @IntoMap
    @LazyClassKey(PivotTablePageElementViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(PivotTablePageElementViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(PivotTablePageElementViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      // The constant true is the map value. The entry's key marks this view model as available.
      return true;
    }
  }
}
