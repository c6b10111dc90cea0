/*
 * Holds two Dagger modules that register FavoritesScreenViewModel with Hilt's view model map:
 * BindsModule maps its class key to the instance, and KeyModule adds the same key to a key set.
 */
package com.telsavik.airtable.feat.homescreen.favorites;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class FavoritesScreenViewModel_HiltModules {
  private FavoritesScreenViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(FavoritesScreenViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(FavoritesScreenViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(FavoritesScreenViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      // The value true only marks the key as present, so the key is known without building the
      // view model.
      return true;
    }
  }
}
