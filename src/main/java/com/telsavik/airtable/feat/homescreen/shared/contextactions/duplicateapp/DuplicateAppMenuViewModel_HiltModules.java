/*
 * Registers DuplicateAppMenuViewModel with Hilt's view model lookup through two map contributions
 * that share the same lazy class key.
 */
package com.telsavik.airtable.feat.homescreen.shared.contextactions.duplicateapp;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class DuplicateAppMenuViewModel_HiltModules {
  private DuplicateAppMenuViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * Adds the view model itself to the map, so a lookup by its class yields this instance.
     */
    @Binds
    @IntoMap
    @LazyClassKey(DuplicateAppMenuViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(DuplicateAppMenuViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    /**
     * The true value only marks the class as present in the key set.
     */
    @Provides
    @IntoMap
    @LazyClassKey(DuplicateAppMenuViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      return true;
    }
  }
}
