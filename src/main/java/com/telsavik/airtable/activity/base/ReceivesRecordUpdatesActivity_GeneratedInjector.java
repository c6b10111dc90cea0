/*
 * Declares one method that injects dependencies into a ReceivesRecordUpdatesActivity.
 */
package com.telsavik.airtable.activity.base;

public interface ReceivesRecordUpdatesActivity_GeneratedInjector {
  void injectReceivesRecordUpdatesActivity(ReceivesRecordUpdatesActivity receivesRecordUpdatesActivity);
}
