/*
 * Registers RowActivityScreenViewModel with Hilt under a lazy class key: BindsModule enters it
 * into the ViewModel map, and KeyModule enters the same key into the key set map.
 */
package com.telsavik.airtable.feat.rowactivity;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class RowActivityScreenViewModel_HiltModules {
  private RowActivityScreenViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * Dagger treats this as an alias, so the map entry under the class key is the injected
     * RowActivityScreenViewModel typed as ViewModel.
     */
    @Binds
    @IntoMap
    @LazyClassKey(RowActivityScreenViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(RowActivityScreenViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(RowActivityScreenViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      // Always true; only the key of this entry is meaningful.
      return true;
    }
  }
}
