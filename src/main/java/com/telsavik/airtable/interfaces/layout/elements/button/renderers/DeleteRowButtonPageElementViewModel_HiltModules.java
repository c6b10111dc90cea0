/*
 * Puts DeleteRowButtonPageElementViewModel into Hilt's view model multibindings. BindsModule binds
 * the instance as a ViewModel under its lazy class key, and KeyModule adds that key to the key
 * set.
 */
package com.telsavik.airtable.interfaces.layout.elements.button.renderers;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class DeleteRowButtonPageElementViewModel_HiltModules {
  private DeleteRowButtonPageElementViewModel_HiltModules() {
  }

  @dagger.Module
  public static abstract class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(DeleteRowButtonPageElementViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(DeleteRowButtonPageElementViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(DeleteRowButtonPageElementViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      return true;
    }
  }
}
