/*
 * Registers SearchSuggestionSelectionViewModel in Hilt's view-model map using two Dagger modules
 * that share one lazy class key. BindsModule binds the view model under that key as a ViewModel,
 * and KeyModule adds the key to the key set with a true value.
 */
package com.telsavik.airtable.activity.search.ui.fragments;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class SearchSuggestionSelectionViewModel_HiltModules {
  private SearchSuggestionSelectionViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(SearchSuggestionSelectionViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(SearchSuggestionSelectionViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(SearchSuggestionSelectionViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      // The value is fixed at true, so the class key alone identifies the entry.
      return true;
    }
  }
}
