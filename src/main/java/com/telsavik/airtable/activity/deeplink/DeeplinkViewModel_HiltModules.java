/*
 * Registers DeeplinkViewModel with Hilt's view model map. One module binds the class into the map
 * of ViewModel instances, and the other marks its key as present in the key set.
 */
package com.telsavik.airtable.activity.deeplink;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class DeeplinkViewModel_HiltModules {
  private DeeplinkViewModel_HiltModules() {
  }

  @Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(DeeplinkViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(DeeplinkViewModel viewModel);
  }

  @Module
  public static final class KeyModule {
    private KeyModule() {
    }

    /**
     * The true value only signals membership; the key set lists which view model classes Hilt can
     * create.
     */
    @Provides
    @IntoMap
    @LazyClassKey(DeeplinkViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      return true;
    }
  }
}
