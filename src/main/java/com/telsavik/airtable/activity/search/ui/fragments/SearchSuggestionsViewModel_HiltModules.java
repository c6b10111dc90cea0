/*
 * Registers SearchSuggestionsViewModel in Hilt's view-model map through two Dagger modules that
 * share one lazy class key. BindsModule maps that key to the view model as a ViewModel, and
 * KeyModule records the same key in the key set.
 */
package com.telsavik.airtable.activity.search.ui.fragments;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class SearchSuggestionsViewModel_HiltModules {
  private SearchSuggestionsViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(SearchSuggestionsViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(SearchSuggestionsViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(SearchSuggestionsViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      // The value is always true, so only the class key distinguishes this entry.
      return true;
    }
  }
}
