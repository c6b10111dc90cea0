/*
 * Registers CollaboratorInterfaceCellEditorViewModel with Hilt's view model lookup through two
 * Dagger modules keyed by the same class. BindsModule puts the injected view model into the
 * ViewModel map. KeyModule puts a marker into the key set, so the class can be found without being
 * built.
 */
package com.telsavik.airtable.type.provider.renderer.interfacecelleditor.collaborator;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class CollaboratorInterfaceCellEditorViewModel_HiltModules {
  /**
   * Only a holder for the nested modules, and the private constructor prevents instances.
   */
  private CollaboratorInterfaceCellEditorViewModel_HiltModules() {
  }

  @dagger.Module
  public static abstract class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(CollaboratorInterfaceCellEditorViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(CollaboratorInterfaceCellEditorViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(CollaboratorInterfaceCellEditorViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      // Only the key's presence in the key set is used, so the value is a constant true.
      return true;
    }
  }
}
