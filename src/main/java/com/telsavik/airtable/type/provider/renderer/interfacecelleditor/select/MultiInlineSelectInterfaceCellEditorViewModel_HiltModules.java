/*
 * Registers MultiInlineSelectInterfaceCellEditorViewModel with Hilt's view model lookup through
 * two Dagger modules that use the same lazy class key. BindsModule puts the view model into the
 * @HiltViewModelMap map as a ViewModel. KeyModule adds the same key to the
 * @HiltViewModelMap.KeySet map, so both keys must name this class.
 */
package com.telsavik.airtable.type.provider.renderer.interfacecelleditor.select;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class MultiInlineSelectInterfaceCellEditorViewModel_HiltModules {
  private MultiInlineSelectInterfaceCellEditorViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(MultiInlineSelectInterfaceCellEditorViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(MultiInlineSelectInterfaceCellEditorViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(MultiInlineSelectInterfaceCellEditorViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      return true;
    }
  }
}
