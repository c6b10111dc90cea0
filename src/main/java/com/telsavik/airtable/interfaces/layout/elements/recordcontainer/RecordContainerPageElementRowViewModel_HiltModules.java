/*
 * Registers RecordContainerPageElementRowViewModel in Hilt's view model multibinding maps.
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

public final class RecordContainerPageElementRowViewModel_HiltModules {
  private RecordContainerPageElementRowViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(RecordContainerPageElementRowViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(RecordContainerPageElementRowViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    /**
     * Always returns true; the entry under the class key is what marks the view model as available
     * for injection.
     */
    @Provides
    @IntoMap
    @LazyClassKey(RecordContainerPageElementRowViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      return true;
    }
  }
}
