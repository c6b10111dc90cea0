/*
 * Declares a single hook for injecting dependencies into an EditMultiLineTextActivity.
 */
package com.telsavik.airtable.activity.recorddetail.activities;

public interface EditMultiLineTextActivity_GeneratedInjector {
  void injectEditMultiLineTextActivity(EditMultiLineTextActivity editMultiLineTextActivity);
}
