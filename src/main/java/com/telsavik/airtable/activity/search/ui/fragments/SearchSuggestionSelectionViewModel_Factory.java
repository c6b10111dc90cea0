/*
 * Supplies SearchSuggestionSelectionViewModel objects, which take no constructor arguments.
 * create() always returns the same factory instance, whereas get() and newInstance() construct a
 * new view model on every call.
 */
package com.telsavik.airtable.activity.search.ui.fragments;

import dagger.internal.Factory;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class SearchSuggestionSelectionViewModel_Factory implements Factory<SearchSuggestionSelectionViewModel> {
  @Override
  public SearchSuggestionSelectionViewModel get() {
    return newInstance();
  }

  public static SearchSuggestionSelectionViewModel_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static SearchSuggestionSelectionViewModel newInstance() {
    return new SearchSuggestionSelectionViewModel();
  }

  // The static field is initialized once, the first time create() reads it.
  private static final class InstanceHolder {
    static final SearchSuggestionSelectionViewModel_Factory INSTANCE = new SearchSuggestionSelectionViewModel_Factory();
  }
}
