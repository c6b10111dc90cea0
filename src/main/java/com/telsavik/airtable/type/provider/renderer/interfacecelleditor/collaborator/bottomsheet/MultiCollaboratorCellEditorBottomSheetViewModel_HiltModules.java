/*
 * Registers MultiCollaboratorCellEditorBottomSheetViewModel with Hilt's view model lookup through
 * two Dagger modules that share one lazy class key. BindsModule maps that key to the view model as
 * a plain ViewModel. KeyModule puts the same key into a key set, so Hilt can tell which classes it
 * may inject. Both annotations must name the same class.
 */
package com.telsavik.airtable.type.provider.renderer.interfacecelleditor.collaborator.bottomsheet;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class MultiCollaboratorCellEditorBottomSheetViewModel_HiltModules {
  private MultiCollaboratorCellEditorBottomSheetViewModel_HiltModules() {
  }

  /**
   * Binds the {@link MultiCollaboratorCellEditorBottomSheetViewModel} into the {@link ViewModel} map.
   */
  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(MultiCollaboratorCellEditorBottomSheetViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(MultiCollaboratorCellEditorBottomSheetViewModel vm);
  }

  /**
   * Provides the map key for the {@link MultiCollaboratorCellEditorBottomSheetViewModel}.
   */
  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(MultiCollaboratorCellEditorBottomSheetViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      // Only the key matters in the key set, and the value is always true.
      return true;
    }
  }
}
