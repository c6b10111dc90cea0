/*
 * Registers InjectedCellEditorPageElementViewModel with Hilt under one lazy class key. BindsModule
 * maps the key to the instance binding, and KeyModule maps the same key to a true marker in the
 * key set.
 */
package com.telsavik.airtable.interfaces.layout.elements.injected.celleditor;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class InjectedCellEditorPageElementViewModel_HiltModules {
  private InjectedCellEditorPageElementViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(InjectedCellEditorPageElementViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(InjectedCellEditorPageElementViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    /**
     * The returned value is constant; only the presence of the key in the key set carries meaning.
     */
    @Provides
    @IntoMap
    @LazyClassKey(InjectedCellEditorPageElementViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      return true;
    }
  }
}
