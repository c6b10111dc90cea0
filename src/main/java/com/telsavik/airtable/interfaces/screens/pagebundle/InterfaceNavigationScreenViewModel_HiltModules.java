/*
 * Registers InterfaceNavigationScreenViewModel with Hilt's view-model maps. BindsModule puts the
 * view model, as a ViewModel, into the map tagged HiltViewModelMap. KeyModule adds a true entry
 * under the same lazy class key to the key-set map, so both maps share this class as key.
 */
package com.telsavik.airtable.interfaces.screens.pagebundle;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class InterfaceNavigationScreenViewModel_HiltModules {
  private InterfaceNavigationScreenViewModel_HiltModules() {
  }

  @Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(InterfaceNavigationScreenViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(InterfaceNavigationScreenViewModel vm);
  }

  @Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(InterfaceNavigationScreenViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      return true;
    }
  }
}
