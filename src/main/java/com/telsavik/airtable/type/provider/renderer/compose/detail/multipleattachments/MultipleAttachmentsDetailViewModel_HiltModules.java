/*
 * Registers MultipleAttachmentsDetailViewModel with Hilt's view model lookup. KeyModule adds its
 * class to the key set of Hilt view models, and BindsModule maps the same class key to the
 * instance supplied by its factory, typed as ViewModel.
 */
package com.telsavik.airtable.type.provider.renderer.compose.detail.multipleattachments;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class MultipleAttachmentsDetailViewModel_HiltModules {
  private MultipleAttachmentsDetailViewModel_HiltModules() {
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(MultipleAttachmentsDetailViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      // The value is a constant; the key is what the set records.
      return true;
    }
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(MultipleAttachmentsDetailViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(MultipleAttachmentsDetailViewModel vm);
  }
}
