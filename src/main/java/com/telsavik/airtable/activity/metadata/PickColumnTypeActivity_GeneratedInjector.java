/*
 * Declares one method whose implementer injects a PickColumnTypeActivity.
 */
package com.telsavik.airtable.activity.metadata;

public interface PickColumnTypeActivity_GeneratedInjector {
  void injectPickColumnTypeActivity(PickColumnTypeActivity activity);
}
