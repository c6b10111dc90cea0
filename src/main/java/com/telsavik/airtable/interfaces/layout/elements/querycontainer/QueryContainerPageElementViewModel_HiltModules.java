/*
 * Registers QueryContainerPageElementViewModel with Hilt's view-model lookup through two Dagger
 * modules sharing one lazy class key. BindsModule puts the instance into the ViewModel
 * multibinding map. KeyModule puts the same key, with value true, into the key set Hilt checks for
 * injectable view models.
 */
package com.telsavik.airtable.interfaces.layout.elements.querycontainer;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class QueryContainerPageElementViewModel_HiltModules {
  /**
   * The outer class only groups the modules and is never instantiated.
   */
  private QueryContainerPageElementViewModel_HiltModules() {
  }

  @dagger.Module
  public static abstract class BindsModule {
    private BindsModule() {
    }

    /**
     * Dagger implements this abstract binding, exposing the view model as a ViewModel under its
     * class key.
     */
    @Binds
    @IntoMap
    @LazyClassKey(QueryContainerPageElementViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(QueryContainerPageElementViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(QueryContainerPageElementViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      // The value is a constant. The contributed key is what lists this view model as injectable.
      return true;
    }
  }
}
