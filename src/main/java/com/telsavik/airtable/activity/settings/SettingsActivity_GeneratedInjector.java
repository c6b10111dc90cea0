/*
 * Declares the method Hilt's component calls to fill a SettingsActivity's injected fields.
 */
package com.telsavik.airtable.activity.settings;

public interface SettingsActivity_GeneratedInjector {
  void injectSettingsActivity(SettingsActivity settingsActivity);
}
