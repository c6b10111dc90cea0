/*
 * Declares the method a component calls to fill a ListApplicationsFragment's injected fields.
 */
package com.telsavik.airtable.component.applicationslist;

public interface ListApplicationsFragment_GeneratedInjector {
  void injectListApplicationsFragment(ListApplicationsFragment listApplicationsFragment);
}
