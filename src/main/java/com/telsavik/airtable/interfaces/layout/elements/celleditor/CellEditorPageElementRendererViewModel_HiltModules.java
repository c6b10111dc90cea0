/*
 * Registers CellEditorPageElementRendererViewModel with Hilt's view model map through two Dagger
 * modules. BindsModule maps the class key to the instance as a ViewModel. KeyModule places that
 * same key into the key set with the value true.
 */
package com.telsavik.airtable.interfaces.layout.elements.celleditor;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class CellEditorPageElementRendererViewModel_HiltModules {
  private CellEditorPageElementRendererViewModel_HiltModules() {
  }

  @dagger.Module
  public static abstract class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(CellEditorPageElementRendererViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(CellEditorPageElementRendererViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(CellEditorPageElementRendererViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      return true;
    }
  }
}
