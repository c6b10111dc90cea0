/*
 * Adds ForeignKeyPresetFilterBottomSheetViewModel to Hilt's view-model multibindings through two
 * modules keyed by its class. BindsModule supplies the view model instance as a ViewModel, and
 * KeyModule marks the key as present in the key set by providing true.
 */
package com.telsavik.airtable.type.provider.renderer.compose.detail.foreign;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class ForeignKeyPresetFilterBottomSheetViewModel_HiltModules {
  /**
   * Not instantiable; the outer class only holds the modules.
   */
  private ForeignKeyPresetFilterBottomSheetViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(ForeignKeyPresetFilterBottomSheetViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(ForeignKeyPresetFilterBottomSheetViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(ForeignKeyPresetFilterBottomSheetViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      return true;
    }
  }
}
