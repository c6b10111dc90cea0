/*
 * Declares two Dagger modules that register the view model with Hilt under the same lazy class
 * key. BindsModule maps the instance to ViewModel, and KeyModule adds a key-set entry for it.
 */
package com.telsavik.airtable.interfaces.bottomsheets.sharing.manageaccess;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class InterfaceManageAccessViewModel_HiltModules {
  private InterfaceManageAccessViewModel_HiltModules() {
  }

  @Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(InterfaceManageAccessViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(InterfaceManageAccessViewModel vm);
  }

  @Module
  public static final class KeyModule {
    private KeyModule() {
    }

    /**
     * The value is the constant true. Only the presence of the view model's key in the key set
     * carries meaning.
     */
    @Provides
    @IntoMap
    @LazyClassKey(InterfaceManageAccessViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      return true;
    }
  }
}
