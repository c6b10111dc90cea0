/*
 * Registers the add-new-record view model in Hilt's view model map under a class key. BindsModule
 * maps that key to the injected instance, typed as ViewModel. KeyModule puts the same key into the
 * key set with the value true. Both entries must name the same class for the view model to be
 * found.
 */
package com.telsavik.airtable.type.provider.renderer.interfacecelleditor.foreignkey.bottomsheet;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class ForeignKeyCellEditorAddNewRecordBottomSheetContentViewModel_HiltModules {
  private ForeignKeyCellEditorAddNewRecordBottomSheetContentViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(ForeignKeyCellEditorAddNewRecordBottomSheetContentViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(
        ForeignKeyCellEditorAddNewRecordBottomSheetContentViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(ForeignKeyCellEditorAddNewRecordBottomSheetContentViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      return true;
    }
  }
}
