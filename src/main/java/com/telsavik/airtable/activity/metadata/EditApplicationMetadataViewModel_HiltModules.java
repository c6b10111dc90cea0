/*
 * Registers EditApplicationMetadataViewModel in Hilt's ViewModel maps. BindsModule binds the
 * concrete ViewModel under its lazy class key, and KeyModule puts the same key with the constant
 * value true into the HiltViewModelMap.KeySet map. The outer class only groups the two modules.
 */
package com.telsavik.airtable.activity.metadata;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class EditApplicationMetadataViewModel_HiltModules {
  private EditApplicationMetadataViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(EditApplicationMetadataViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(EditApplicationMetadataViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(EditApplicationMetadataViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      return true;
    }
  }
}
