/*
 * Registers DateInterfaceCellEditorViewModel with Hilt's view model maps under a LazyClassKey for
 * its class. BindsModule maps that key to the injected view model, and KeyModule enters the same
 * key into the key set with the value true.
 */
package com.telsavik.airtable.type.provider.renderer.interfacecelleditor.date;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class DateInterfaceCellEditorViewModel_HiltModules {
  private DateInterfaceCellEditorViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * Adds the injected instance, typed as ViewModel, to the map marked HiltViewModelMap under the
     * class key.
     */
    @Binds
    @IntoMap
    @LazyClassKey(DateInterfaceCellEditorViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(DateInterfaceCellEditorViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    /**
     * In this key-set entry only the key carries meaning, and the value is always true.
     */
    @Provides
    @IntoMap
    @LazyClassKey(DateInterfaceCellEditorViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      return true;
    }
  }
}
