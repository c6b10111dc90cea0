/*
 * Declares two Dagger modules that register FavoritesViewModel with Hilt's view-model maps, each
 * keyed lazily by the view model's class. BindsModule adds the view model itself to the map marked
 * HiltViewModelMap. KeyModule adds a constant true under the same key to the
 * HiltViewModelMap.KeySet map. The outer class and both module classes have private constructors.
 */
package com.telsavik.airtable.activity.homescreen.favorites;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class FavoritesViewModel_HiltModules {
  private FavoritesViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(FavoritesViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(FavoritesViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(FavoritesViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      // Every entry in this map has the same value, so only the presence of the key carries
      // meaning.
      return true;
    }
  }
}
