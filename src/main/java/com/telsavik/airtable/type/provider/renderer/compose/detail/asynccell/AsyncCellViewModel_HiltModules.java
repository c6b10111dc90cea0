/*
 * Registers AsyncCellViewModel in Hilt's view-model map. BindsModule puts the injected instance
 * into the ViewModel map under its class key, and KeyModule adds that same key to the key set with
 * a true value.
 */
package com.telsavik.airtable.type.provider.renderer.compose.detail.asynccell;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class AsyncCellViewModel_HiltModules {
  private AsyncCellViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(AsyncCellViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(AsyncCellViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(AsyncCellViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      return true;
    }
  }
}
