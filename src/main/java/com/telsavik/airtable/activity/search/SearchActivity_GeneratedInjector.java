/*
 * Declares the entry point Hilt uses to inject dependencies into a SearchActivity.
 */
package com.telsavik.airtable.activity.search;

public interface SearchActivity_GeneratedInjector {
  void injectSearchActivity(SearchActivity searchActivity);
}
