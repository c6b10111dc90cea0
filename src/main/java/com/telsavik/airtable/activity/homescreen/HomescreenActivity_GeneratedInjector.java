/*
 * Declares one method that injects dependencies into a given HomescreenActivity.
 */
package com.telsavik.airtable.activity.homescreen;

public interface HomescreenActivity_GeneratedInjector {
  void injectHomescreenActivity(HomescreenActivity unsafeCastedInstance);
}
