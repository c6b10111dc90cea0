/*
 * Exposes KeyModule.provide() as a Factory<Boolean>, so the key-set entry for
 * SearchNoResultsViewModel can be fetched through get(). create() returns one shared instance,
 * which is kept in a holder class and initialized lazily.
 */
package com.telsavik.airtable.activity.search.ui.fragments;

import dagger.internal.Factory;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class SearchNoResultsViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    // Autoboxes the primitive true from provide() into a Boolean.
    return provide();
  }

  public static SearchNoResultsViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide(  ) {
    return SearchNoResultsViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    static final SearchNoResultsViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new SearchNoResultsViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
