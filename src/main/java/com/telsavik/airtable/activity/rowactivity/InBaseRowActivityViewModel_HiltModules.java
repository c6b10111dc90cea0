/*
 * Registers InBaseRowActivityViewModel with Hilt's ViewModel support through two Dagger modules.
 * BindsModule adds the view model to the ViewModel map keyed by its class. KeyModule adds the same
 * class key to Hilt's key set with a true value, so both entries must use the same key.
 */
package com.telsavik.airtable.activity.rowactivity;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class InBaseRowActivityViewModel_HiltModules {
  private InBaseRowActivityViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(InBaseRowActivityViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(InBaseRowActivityViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(InBaseRowActivityViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      return true;
    }
  }
}
