/*
 * Registers MultipleAttachmentsCardElementViewModel with Hilt's view model lookup through two map
 * entries under the same class key. KeyModule marks the class as a Hilt view model, and
 * BindsModule maps that key to the view model instance.
 */
package com.telsavik.airtable.type.provider.renderer.compose.detail.multipleattachments;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class MultipleAttachmentsCardElementViewModel_HiltModules {
  private MultipleAttachmentsCardElementViewModel_HiltModules() {
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(MultipleAttachmentsCardElementViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      // The value is a constant; only the class key added to the key set carries meaning.
      return true;
    }
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(MultipleAttachmentsCardElementViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(MultipleAttachmentsCardElementViewModel vm);
  }
}
