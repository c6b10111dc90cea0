/*
 * Registers BigNumberPageElementViewModel with Hilt's view-model lookup through two Dagger modules
 * keyed by that class. KeyModule adds the class key to Hilt's key set, and BindsModule maps the
 * same key to the view model exposed as a ViewModel.
 */
package com.telsavik.airtable.interfaces.layout.elements.dashboard;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class BigNumberPageElementViewModel_HiltModules {
  private BigNumberPageElementViewModel_HiltModules() {
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(BigNumberPageElementViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      // The boolean only fills the map entry; the key set records which classes are present.
      return true;
    }
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(BigNumberPageElementViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(BigNumberPageElementViewModel vm);
  }
}
