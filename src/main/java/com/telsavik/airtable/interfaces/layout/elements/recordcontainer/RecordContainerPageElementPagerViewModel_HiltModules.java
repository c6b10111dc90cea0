/*
 * Registers RecordContainerPageElementPagerViewModel in Hilt's view model multibinding maps.
 * BindsModule binds the concrete class as a ViewModel under a lazy class key, and KeyModule adds
 * that key to the key set with the value true. The private constructors keep the holder and both
 * modules from being instantiated.
 */
package com.telsavik.airtable.interfaces.layout.elements.recordcontainer;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class RecordContainerPageElementPagerViewModel_HiltModules {
  private RecordContainerPageElementPagerViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(RecordContainerPageElementPagerViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(RecordContainerPageElementPagerViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    /**
     * Always returns true; the map entry under the class key is what lists the view model as
     * injectable.
     */
    @Provides
    @IntoMap
    @LazyClassKey(RecordContainerPageElementPagerViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      return true;
    }
  }
}
