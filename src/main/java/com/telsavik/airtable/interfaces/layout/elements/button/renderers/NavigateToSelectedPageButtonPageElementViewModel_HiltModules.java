/*
 * Declares the two Dagger modules that make NavigateToSelectedPageButtonPageElementViewModel a
 * Hilt view model. One maps its lazy class key to the built instance, and the other maps the same
 * key to true in the key set.
 */
package com.telsavik.airtable.interfaces.layout.elements.button.renderers;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class NavigateToSelectedPageButtonPageElementViewModel_HiltModules {
  private NavigateToSelectedPageButtonPageElementViewModel_HiltModules() {
  }

  @dagger.Module
  public static abstract class BindsModule {
    private BindsModule() {
    }

    /**
     * This abstract method has no body; Dagger implements the binding by forwarding the view model
     * it already knows how to build.
     */
    @Binds
    @IntoMap
    @LazyClassKey(NavigateToSelectedPageButtonPageElementViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(NavigateToSelectedPageButtonPageElementViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(NavigateToSelectedPageButtonPageElementViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      return true;
    }
  }
}
