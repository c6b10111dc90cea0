/*
 * Registers MultiSelectCellEditorBottomSheetContentViewModel with Hilt's view model lookup through
 * two Dagger modules that use the same lazy class key. BindsModule puts the view model into the
 * @HiltViewModelMap map as a ViewModel. KeyModule adds the same key to the
 * @HiltViewModelMap.KeySet map, so both keys must name this class.
 */
package com.telsavik.airtable.type.provider.renderer.interfacecelleditor.select.bottomsheet;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class MultiSelectCellEditorBottomSheetContentViewModel_HiltModules {
  private MultiSelectCellEditorBottomSheetContentViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(MultiSelectCellEditorBottomSheetContentViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(MultiSelectCellEditorBottomSheetContentViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(MultiSelectCellEditorBottomSheetContentViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      return true;
    }
  }
}
