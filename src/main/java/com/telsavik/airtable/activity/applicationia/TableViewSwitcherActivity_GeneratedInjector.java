/*
 * Declares the single hook that injects a TableViewSwitcherActivity's dependencies.
 */
package com.telsavik.airtable.activity.applicationia;

public interface TableViewSwitcherActivity_GeneratedInjector {
  void injectTableViewSwitcherActivity(TableViewSwitcherActivity tableViewSwitcherActivity);
}
