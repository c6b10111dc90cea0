/*
 * Supplies SearchNoResultsViewModel objects, which need no dependencies. create() returns one
 * shared factory, while get() and newInstance() build a new view model on every call.
 */
package com.telsavik.airtable.activity.search.ui.fragments;

import dagger.internal.Factory;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class SearchNoResultsViewModel_Factory implements Factory<SearchNoResultsViewModel> {
  @Override
  public SearchNoResultsViewModel get() {
    return newInstance();
  }

  public static SearchNoResultsViewModel_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static SearchNoResultsViewModel newInstance() {
    return new SearchNoResultsViewModel();
  }

  // This holder class delays building the shared factory until create() first reads INSTANCE.
  private static final class InstanceHolder {
    static final SearchNoResultsViewModel_Factory INSTANCE = new SearchNoResultsViewModel_Factory();
  }
}
