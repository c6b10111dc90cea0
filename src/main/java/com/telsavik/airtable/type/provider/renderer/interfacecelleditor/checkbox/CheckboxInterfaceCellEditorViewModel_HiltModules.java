/*
 * Registers CheckboxInterfaceCellEditorViewModel with Hilt's view model lookup through two Dagger
 * modules keyed by the same class. BindsModule adds the injected view model to the ViewModel map.
 * KeyModule adds a marker entry to the key set, so the class can be recognised without building
 * it.
 */
package com.telsavik.airtable.type.provider.renderer.interfacecelleditor.checkbox;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class CheckboxInterfaceCellEditorViewModel_HiltModules {
  /**
   * Only a holder for the nested modules, and the private constructor stops it from being
   * instantiated.
   */
  private CheckboxInterfaceCellEditorViewModel_HiltModules() {
  }

  @dagger.Module
  public static abstract class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(CheckboxInterfaceCellEditorViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(CheckboxInterfaceCellEditorViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(CheckboxInterfaceCellEditorViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      // Only the key's presence in the set is used, so the value is a constant true.
      return true;
    }
  }
}
