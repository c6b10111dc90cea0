/*
 * Registers TableViewSwitcherViewModel in Hilt's view-model map via two Dagger modules that use
 * the same lazy class key: KeyModule adds the key to the key set, and BindsModule maps it to the
 * view model bound as a ViewModel.
 */
package com.telsavik.airtable.activity.applicationia;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class TableViewSwitcherViewModel_HiltModules {
  private TableViewSwitcherViewModel_HiltModules() {
  }

  @Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(TableViewSwitcherViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      // Only a marker; the map key carries the meaning.
      return true;
    }
  }

  @Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(TableViewSwitcherViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(TableViewSwitcherViewModel vm);
  }
}
