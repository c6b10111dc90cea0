/*
 * Registers NavigateToRowUrlButtonPageElementViewModel with Hilt under a lazy class key, so the
 * class is named by a string and is not loaded just to build the map key. BindsModule supplies the
 * instance, and KeyModule marks the key.
 */
package com.telsavik.airtable.interfaces.layout.elements.button.renderers;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class NavigateToRowUrlButtonPageElementViewModel_HiltModules {
  private NavigateToRowUrlButtonPageElementViewModel_HiltModules() {
  }

  @dagger.Module
  public static abstract class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(NavigateToRowUrlButtonPageElementViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(NavigateToRowUrlButtonPageElementViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    /**
     * This method is static and returns a constant, so Dagger can call it without an instance of
     * the module.
     */
    @Provides
    @IntoMap
    @LazyClassKey(NavigateToRowUrlButtonPageElementViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      return true;
    }
  }
}
