/*
 * Registers the record list view model in Hilt's view model map under a class key. BindsModule
 * exposes the injected instance as a ViewModel for that key. KeyModule adds the same key, with the
 * value true, to the key set. The two keys must name the same class.
 */
package com.telsavik.airtable.type.provider.renderer.interfacecelleditor.foreignkey.bottomsheet;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class ForeignKeyCellEditorRecordListBottomSheetContentViewModel_HiltModules {
  private ForeignKeyCellEditorRecordListBottomSheetContentViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(ForeignKeyCellEditorRecordListBottomSheetContentViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(ForeignKeyCellEditorRecordListBottomSheetContentViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(ForeignKeyCellEditorRecordListBottomSheetContentViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      return true;
    }
  }
}
