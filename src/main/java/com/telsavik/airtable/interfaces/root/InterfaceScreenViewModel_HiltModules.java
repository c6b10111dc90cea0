/*
 * Registers InterfaceScreenViewModel with Hilt's view model map. BindsModule maps the class key,
 * resolved lazily, to the instance typed as ViewModel. KeyModule adds a true flag under the same
 * key to the key set. Both modules and the outer holder have private constructors, so none of them
 * can be instantiated.
 */
package com.telsavik.airtable.interfaces.root;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class InterfaceScreenViewModel_HiltModules {
  private InterfaceScreenViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(InterfaceScreenViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(InterfaceScreenViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(InterfaceScreenViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      return true;
    }
  }
}
