/*
 * Declares one method through which a component injects a RowActivityActivity instance.
 */
package com.telsavik.airtable.activity.rowactivity;

public interface RowActivityActivity_GeneratedInjector {
  void injectRowActivityActivity(RowActivityActivity rowActivityActivity);
}
