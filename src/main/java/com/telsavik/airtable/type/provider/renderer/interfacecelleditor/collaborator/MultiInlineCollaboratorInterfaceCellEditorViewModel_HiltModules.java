/*
 * Registers MultiInlineCollaboratorInterfaceCellEditorViewModel with Hilt's view model lookup
 * through two Dagger modules keyed by the same class. BindsModule adds the injected view model to
 * the ViewModel map. KeyModule adds a marker to the key set, so the class can be recognised
 * without building it. Both keys must name this class.
 */
package com.telsavik.airtable.type.provider.renderer.interfacecelleditor.collaborator;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class MultiInlineCollaboratorInterfaceCellEditorViewModel_HiltModules {
  /**
   * Only a holder for the nested modules, and the private constructor prevents instances.
   */
  private MultiInlineCollaboratorInterfaceCellEditorViewModel_HiltModules() {
  }

  @dagger.Module
  public static abstract class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(MultiInlineCollaboratorInterfaceCellEditorViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(MultiInlineCollaboratorInterfaceCellEditorViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(MultiInlineCollaboratorInterfaceCellEditorViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      // Only the key's presence in the key set is used, so the value is a constant true.
      return true;
    }
  }
}
