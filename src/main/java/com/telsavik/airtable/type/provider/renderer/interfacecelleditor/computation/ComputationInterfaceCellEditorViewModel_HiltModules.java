/*
 * Registers ComputationInterfaceCellEditorViewModel with Hilt using two Dagger modules bound to
 * one lazy class key. That key names the class by string, so the class need not be loaded just to
 * build the map. BindsModule maps the key to the view model as a ViewModel, and KeyModule marks
 * the key as present in Hilt's key set.
 */
package com.telsavik.airtable.type.provider.renderer.interfacecelleditor.computation;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class ComputationInterfaceCellEditorViewModel_HiltModules {
  private ComputationInterfaceCellEditorViewModel_HiltModules() {
  }

  /**
   * Binds the {@link ComputationInterfaceCellEditorViewModel} into the {@link ViewModel} map.
   */
  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(ComputationInterfaceCellEditorViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(ComputationInterfaceCellEditorViewModel vm);
  }

  /**
   * Provides the map key for the {@link ComputationInterfaceCellEditorViewModel}.
   */
  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(ComputationInterfaceCellEditorViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      return true;
    }
  }
}
