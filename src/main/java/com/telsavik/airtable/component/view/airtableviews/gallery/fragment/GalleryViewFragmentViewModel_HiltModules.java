/*
 * Registers GalleryViewFragmentViewModel with Hilt's view model lookup through two Dagger modules
 * keyed by the same class. BindsModule adds the view model to the map of ViewModel bindings marked
 * @HiltViewModelMap. KeyModule adds the same key to the key set marked @HiltViewModelMap.KeySet.
 * Both entries use @LazyClassKey, so each key is stored as the class name string.
 */
package com.telsavik.airtable.component.view.airtableviews.gallery.fragment;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class GalleryViewFragmentViewModel_HiltModules {
  private GalleryViewFragmentViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * Binds the concrete view model as a ViewModel map value under its class key. Dagger supplies
     * the instance through the view model's own factory.
     */
    @Binds
    @IntoMap
    @LazyClassKey(GalleryViewFragmentViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(GalleryViewFragmentViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    /**
     * Adds the view model's class key to the key set. The stored value is always true.
     */
    @Provides
    @IntoMap
    @LazyClassKey(GalleryViewFragmentViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      return true;
    }
  }
}
