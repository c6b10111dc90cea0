/*
 * Registers VerticalStackPageElementViewModel with Hilt through two Dagger modules, each
 * contributing a map entry keyed lazily by the view model class.
 */
package com.telsavik.airtable.interfaces.layout.elements.verticalstack;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class VerticalStackPageElementViewModel_HiltModules {
  private VerticalStackPageElementViewModel_HiltModules() {
  }

  /**
   * Binds the injected view model into the HiltViewModelMap under its class key, exposing it as a
   * plain ViewModel.
   */
  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(VerticalStackPageElementViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(VerticalStackPageElementViewModel vm);
  }

  /**
   * Contributes the class key to the HiltViewModelMap.KeySet; provide() returns the constant true,
   * so entries differ only by key.
   */
  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(VerticalStackPageElementViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      return true;
    }
  }
}
