/*
 * Makes SingleCollaboratorCellEditorBottomSheetViewModel available to Hilt through two nested
 * Dagger modules keyed by the same lazy class key. BindsModule adds the view model to the
 * ViewModel map under that key. KeyModule adds the key, with a true value, to the key set Hilt
 * checks before creating a view model.
 */
package com.telsavik.airtable.type.provider.renderer.interfacecelleditor.collaborator.bottomsheet;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class SingleCollaboratorCellEditorBottomSheetViewModel_HiltModules {
  private SingleCollaboratorCellEditorBottomSheetViewModel_HiltModules() {
  }

  /**
   * Binds the {@link SingleCollaboratorCellEditorBottomSheetViewModel} into the {@link ViewModel} map.
   */
  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(SingleCollaboratorCellEditorBottomSheetViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(SingleCollaboratorCellEditorBottomSheetViewModel vm);
  }

  /**
   * Provides the map key for the {@link SingleCollaboratorCellEditorBottomSheetViewModel}.
   */
  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(SingleCollaboratorCellEditorBottomSheetViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      return true;
    }
  }
}
