/*
 * Registers InterfaceNavHostViewModel with Hilt's view model map in two halves. BindsModule puts
 * the view model, typed as ViewModel, into a map keyed lazily by its class. KeyModule puts a true
 * flag under the same key into the key set. Private constructors keep the holder and both modules
 * from being instantiated.
 */
package com.telsavik.airtable.interfaces.navigation;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class InterfaceNavHostViewModel_HiltModules {
  private InterfaceNavHostViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(InterfaceNavHostViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(InterfaceNavHostViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(InterfaceNavHostViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      return true;
    }
  }
}
