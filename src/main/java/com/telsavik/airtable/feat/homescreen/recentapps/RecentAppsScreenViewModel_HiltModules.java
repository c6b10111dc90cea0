/*
 * Registers RecentAppsScreenViewModel with Hilt's view model map through two Dagger modules.
 * KeyModule adds the class key to the key set with a true marker. BindsModule maps the same class
 * key to the view model instance, typed as a ViewModel.
 */
package com.telsavik.airtable.feat.homescreen.recentapps;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class RecentAppsScreenViewModel_HiltModules {
  private RecentAppsScreenViewModel_HiltModules() {
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(RecentAppsScreenViewModel.class)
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
    @LazyClassKey(RecentAppsScreenViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(RecentAppsScreenViewModel viewModel);
  }
}
