/*
 * Registers QueryContainerPresetFilterViewModel in Hilt's view model multibinding maps.
 * BindsModule binds the concrete class as a ViewModel under a lazy class key. KeyModule puts the
 * same key into the key set with the value true. The private constructors keep the outer holder
 * and both modules from being instantiated.
 */
package com.telsavik.airtable.interfaces.layout.elements.querycontainer.filter;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class QueryContainerPresetFilterViewModel_HiltModules {
  private QueryContainerPresetFilterViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(QueryContainerPresetFilterViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(QueryContainerPresetFilterViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    /**
     * The value is always true; the entry's presence under the class key is what marks the view
     * model as injectable.
     */
    @Provides
    @IntoMap
    @LazyClassKey(QueryContainerPresetFilterViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      return true;
    }
  }
}
