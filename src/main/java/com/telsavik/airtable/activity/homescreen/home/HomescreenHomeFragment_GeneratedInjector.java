/*
 * Declares the single method through which a HomescreenHomeFragment receives its injected members.
 */
package com.telsavik.airtable.activity.homescreen.home;

public interface HomescreenHomeFragment_GeneratedInjector {
  void injectHomescreenHomeFragment(HomescreenHomeFragment homescreenFragment);
}
