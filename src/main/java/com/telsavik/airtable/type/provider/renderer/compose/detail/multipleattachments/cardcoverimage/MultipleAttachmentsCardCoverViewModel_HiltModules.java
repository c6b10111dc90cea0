/*
 * Registers MultipleAttachmentsCardCoverViewModel with Hilt's view model lookup using two map
 * entries under the same lazy class key. One is a constant true in the key set; the other binds
 * that key to the view model, typed as ViewModel.
 */
package com.telsavik.airtable.type.provider.renderer.compose.detail.multipleattachments.cardcoverimage;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class MultipleAttachmentsCardCoverViewModel_HiltModules {
  private MultipleAttachmentsCardCoverViewModel_HiltModules() {
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(MultipleAttachmentsCardCoverViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      return true;
    }
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(MultipleAttachmentsCardCoverViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(MultipleAttachmentsCardCoverViewModel vm);
  }
}
