/*
 * Registers PageElementExposureLoggerViewModel with the Hilt view model map using two modules
 * keyed by its class.
 */
package com.telsavik.airtable.interfaces.layout.elements;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class PageElementExposureLoggerViewModel_HiltModules {
  private PageElementExposureLoggerViewModel_HiltModules() {}

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {}

    /**
     * Contributes a true entry to the key set, marking this class as one the Hilt map can supply.
     */
    @Provides
    @IntoMap
    @LazyClassKey(PageElementExposureLoggerViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      return true;
    }
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {}

    /**
     * Binds the injected view model into the map as a plain ViewModel under the same class key as
     * the key-set entry.
     */
    @Binds
    @IntoMap
    @LazyClassKey(PageElementExposureLoggerViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(PageElementExposureLoggerViewModel viewModel);
  }
}
