/*
 * Registers EditViewMetadataV2ViewModel in Hilt's view-model map through two modules. BindsModule
 * puts the instance into the map under a lazy class key. KeyModule adds the same class key to the
 * key set with a true value. Both use EditViewMetadataV2ViewModel.class, so the two must stay in
 * step.
 */
package com.telsavik.airtable.activity.applicationia.metadata;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class EditViewMetadataV2ViewModel_HiltModules {
  private EditViewMetadataV2ViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(EditViewMetadataV2ViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(EditViewMetadataV2ViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(EditViewMetadataV2ViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      return true;
    }
  }
}
