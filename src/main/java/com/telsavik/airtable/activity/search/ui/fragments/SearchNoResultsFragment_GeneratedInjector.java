/*
 * Declares one method that injects members into a SearchNoResultsFragment.
 */
package com.telsavik.airtable.activity.search.ui.fragments;

public interface SearchNoResultsFragment_GeneratedInjector {
  void injectSearchNoResultsFragment(SearchNoResultsFragment searchNoResultsFragment);
}
