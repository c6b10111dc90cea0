/*
 * Registers RowActivityFeedPageElementViewModel with Hilt's view model maps. BindsModule maps the
 * class key to the instance as a ViewModel, and KeyModule adds the class to the key set of view
 * models that Hilt can create.
 */
package com.telsavik.airtable.interfaces.layout.elements.rowactivityfeed;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class RowActivityFeedPageElementViewModel_HiltModules {
  private RowActivityFeedPageElementViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(RowActivityFeedPageElementViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(RowActivityFeedPageElementViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(RowActivityFeedPageElementViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      // Only the key matters; the true value just gives the map entry something to hold.
      return true;
    }
  }
}
