package com.telsavik.airtable.interfaces.screens.page;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

/**
 * Hilt modules registering PageScreenViewModel in the ViewModel map and its key in the key map.
 */
public final class PageScreenViewModel_HiltModules {
  private PageScreenViewModel_HiltModules() {
  }

  @Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * Binds the concrete view model as ViewModel under a lazily resolved class key.
     */
    @Binds
    @IntoMap
    @LazyClassKey(PageScreenViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(PageScreenViewModel vm);
  }

  @Module
  public static final class KeyModule {
    private KeyModule() {
    }

    /**
     * Always true; the entry exists only to announce the key.
     */
    @Provides
    @IntoMap
    @LazyClassKey(PageScreenViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      return true;
    }
  }
}
