/*
 * Declares the one method by which an ApplicationFragment gets its dependencies injected.
 */
package com.telsavik.airtable.component.fragment.application;

public interface ApplicationFragment_GeneratedInjector {
  void injectApplicationFragment(ApplicationFragment applicationFragment);
}
