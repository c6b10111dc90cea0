/*
 * Registers MultiInlineLineTextInterfaceCellEditorViewModel with Hilt's view model lookup through
 * two Dagger modules. BindsModule adds the view model to the map of ViewModel providers. KeyModule
 * adds the same key to the key set Hilt consults. Both modules use a lazy class key, so the map is
 * keyed by class name rather than by a loaded class.
 */
package com.telsavik.airtable.type.provider.renderer.interfacecelleditor.multiline;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class MultiInlineLineTextInterfaceCellEditorViewModel_HiltModules {
  private MultiInlineLineTextInterfaceCellEditorViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(MultiInlineLineTextInterfaceCellEditorViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(MultiInlineLineTextInterfaceCellEditorViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(MultiInlineLineTextInterfaceCellEditorViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      return true;
    }
  }
}
