/*
 * Registers LookupInterfaceCellEditorViewModel with Hilt's view model maps through two Dagger
 * modules keyed by the same lazy class key. BindsModule maps the key to the view model as a
 * ViewModel, and KeyModule adds the key to the key set with a true value.
 */
package com.telsavik.airtable.type.provider.renderer.interfacecelleditor.lookup;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class LookupInterfaceCellEditorViewModel_HiltModules {
  /**
   * Private so only the nested modules are ever used.
   */
  private LookupInterfaceCellEditorViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(LookupInterfaceCellEditorViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(LookupInterfaceCellEditorViewModel viewmodel);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(LookupInterfaceCellEditorViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      return true;
    }
  }
}
