/*
 * Declares one method a Dagger component implements to inject ShowRecordActivityActivity.
 */
package com.telsavik.airtable.activity.detail;

public interface ShowRecordActivityActivity_GeneratedInjector  {
  void injectShowRecordActivityActivity(ShowRecordActivityActivity showRecordActivityActivity);
}
