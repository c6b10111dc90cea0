/*
 * Registers GalleryPageElementViewModel for Hilt's view model lookup under its class key.
 * BindsModule maps that key to the instance as a ViewModel, and KeyModule adds the same key to the
 * key set.
 */
package com.telsavik.airtable.interfaces.layout.elements.gallery;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class GalleryPageElementViewModel_HiltModules {
  private GalleryPageElementViewModel_HiltModules() {
  }

  @dagger.Module
  public static abstract class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(GalleryPageElementViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(GalleryPageElementViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    /**
     * The returned value is always true; only the key's presence in the map matters.
     */
    @Provides
    @IntoMap
    @LazyClassKey(GalleryPageElementViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      return true;
    }
  }
}
