/*
 * Declares two Dagger modules that register HomescreenHomeViewModel with Hilt's view-model maps
 * under a lazy class key. BindsModule adds the view model itself to the HiltViewModelMap map.
 * KeyModule adds a constant true under the same key to the HiltViewModelMap.KeySet map, so the key
 * is listed there. All three classes have private constructors.
 */
package com.telsavik.airtable.activity.homescreen.home;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class HomescreenHomeViewModel_HiltModules {
  private HomescreenHomeViewModel_HiltModules() {}

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {}

    @Binds
    @IntoMap
    @LazyClassKey(HomescreenHomeViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(HomescreenHomeViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {}

    @Provides
    @IntoMap
    @LazyClassKey(HomescreenHomeViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      // The value is constant, so only the key's presence in the key-set map distinguishes this
      // entry.
      return true;
    }
  }
}
