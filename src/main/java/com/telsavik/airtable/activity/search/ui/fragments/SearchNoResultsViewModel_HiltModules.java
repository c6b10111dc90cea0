/*
 * Registers SearchNoResultsViewModel in Hilt's view-model map through two Dagger modules that use
 * the same lazy class key. BindsModule maps that key to the view model, typed as ViewModel, and
 * KeyModule adds the same key to the key set.
 */
package com.telsavik.airtable.activity.search.ui.fragments;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class SearchNoResultsViewModel_HiltModules {
  private SearchNoResultsViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(SearchNoResultsViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(SearchNoResultsViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(SearchNoResultsViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      // The value is always true, so only the class key tells entries apart.
      return true;
    }
  }
}
