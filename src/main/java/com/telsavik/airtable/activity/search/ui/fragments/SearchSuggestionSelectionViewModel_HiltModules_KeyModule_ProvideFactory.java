/*
 * Wraps KeyModule.provide() in a Factory<Boolean> so that the key-set entry for
 * SearchSuggestionSelectionViewModel can be obtained through get(). create() hands out a single
 * shared instance, which is held in a lazily initialized holder class.
 */
package com.telsavik.airtable.activity.search.ui.fragments;

import dagger.internal.Factory;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class SearchSuggestionSelectionViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    // Boxes the primitive result of provide() into a Boolean, which is always true.
    return provide();
  }

  public static SearchSuggestionSelectionViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide(  ) {
    return SearchSuggestionSelectionViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    static final SearchSuggestionSelectionViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new SearchSuggestionSelectionViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
