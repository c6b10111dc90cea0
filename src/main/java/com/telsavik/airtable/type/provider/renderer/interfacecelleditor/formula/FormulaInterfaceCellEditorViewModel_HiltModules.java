/*
 * Registers FormulaInterfaceCellEditorViewModel with Hilt's view model maps through two Dagger
 * modules under the same lazy class key. BindsModule maps that key to the view model typed as
 * ViewModel, and KeyModule adds the key to the key set with a true value.
 */
package com.telsavik.airtable.type.provider.renderer.interfacecelleditor.formula;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class FormulaInterfaceCellEditorViewModel_HiltModules {
  /**
   * Private so the outer holder is never instantiated; only its nested modules are used.
   */
  private FormulaInterfaceCellEditorViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(FormulaInterfaceCellEditorViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(FormulaInterfaceCellEditorViewModel viewmodel);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(FormulaInterfaceCellEditorViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      return true;
    }
  }
}
