/*
 * Registers InterfaceSharingViewModel with Hilt's view model lookup. BindsModule puts the view
 * model into the ViewModel map under a lazy class key, and KeyModule adds a true entry under the
 * same key to the key set.
 */
package com.telsavik.airtable.interfaces.bottomsheets.sharing;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class InterfaceSharingViewModel_HiltModules {
  private InterfaceSharingViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(InterfaceSharingViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(
        InterfaceSharingViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(InterfaceSharingViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      // The value is fixed, because only the presence of the key matters.
      return true;
    }
  }
}
