/*
 * Declares the single method that injects a ViewsListFragment's members.
 */
package com.telsavik.airtable.activity.applicationia.ui;

public interface ViewsListFragment_GeneratedInjector {
  void injectViewsListFragment(ViewsListFragment viewsListFragment);
}
