/*
 * Declares the hook through which DebugSettingsActivity receives its injected members.
 */
package com.telsavik.airtable.activity.debug;

public interface DebugSettingsActivity_GeneratedInjector {
  void injectDebugSettingsActivity(DebugSettingsActivity debugSettingsActivity);
}
