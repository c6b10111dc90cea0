/*
 * Registers AsyncTextInterfaceCellEditorViewModel in two Hilt view-model maps, both keyed lazily
 * by its class.
 */
package com.telsavik.airtable.type.provider.renderer.interfacecelleditor.asynctext;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class AsyncTextInterfaceCellEditorViewModel_HiltModules {
  private AsyncTextInterfaceCellEditorViewModel_HiltModules() {
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    /**
     * The value is always true, so only the presence of the key in the key-set map identifies this
     * view model.
     */
    @Provides
    @IntoMap
    @LazyClassKey(AsyncTextInterfaceCellEditorViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      return true;
    }
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * Abstract and never called; the annotations alone make the injected view model the ViewModel
     * stored under its class key.
     */
    @Binds
    @IntoMap
    @LazyClassKey(AsyncTextInterfaceCellEditorViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(AsyncTextInterfaceCellEditorViewModel vm);
  }
}
