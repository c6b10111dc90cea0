/*
 * Declares one method that injects members into a SearchSuggestionsFragment.
 */
package com.telsavik.airtable.activity.search.ui.fragments;

public interface SearchSuggestionsFragment_GeneratedInjector {
  void injectSearchSuggestionsFragment(SearchSuggestionsFragment searchSuggestionsFragment);
}
