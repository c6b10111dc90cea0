/*
 * Presents KeyModule.provide() as a Factory<Boolean>, so that the key-set entry for
 * SearchSuggestionsViewModel can be obtained through get(). create() returns one shared instance,
 * which is created lazily in a holder class.
 */
package com.telsavik.airtable.activity.search.ui.fragments;

import dagger.internal.Factory;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class SearchSuggestionsViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    // Autoboxes the primitive true returned by provide() into a Boolean.
    return provide();
  }

  public static SearchSuggestionsViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide(  ) {
    return SearchSuggestionsViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    static final SearchSuggestionsViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new SearchSuggestionsViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
