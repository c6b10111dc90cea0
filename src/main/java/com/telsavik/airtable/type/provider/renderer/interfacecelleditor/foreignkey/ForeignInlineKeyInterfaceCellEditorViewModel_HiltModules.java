/*
 * Registers ForeignInlineKeyInterfaceCellEditorViewModel with Hilt's view model maps under a
 * LazyClassKey for its class. BindsModule maps the key to the injected instance, typed as
 * ViewModel, and KeyModule records the same key in the key set with the value true.
 */
package com.telsavik.airtable.type.provider.renderer.interfacecelleditor.foreignkey;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class ForeignInlineKeyInterfaceCellEditorViewModel_HiltModules {
  private ForeignInlineKeyInterfaceCellEditorViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * Binds the injected view model into the HiltViewModelMap map, using its class as the lazy
     * key.
     */
    @Binds
    @IntoMap
    @LazyClassKey(ForeignInlineKeyInterfaceCellEditorViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(ForeignInlineKeyInterfaceCellEditorViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    /**
     * Only the key in this key-set entry matters, and the value is the constant true.
     */
    @Provides
    @IntoMap
    @LazyClassKey(ForeignInlineKeyInterfaceCellEditorViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      return true;
    }
  }
}
