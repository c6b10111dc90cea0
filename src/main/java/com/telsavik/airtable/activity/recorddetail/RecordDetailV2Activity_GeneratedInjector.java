/*
 * Declares the hook a component uses to inject RecordDetailV2Activity's fields.
 */
package com.telsavik.airtable.activity.recorddetail;

public interface RecordDetailV2Activity_GeneratedInjector {
  void injectRecordDetailV2Activity(RecordDetailV2Activity recordDetailV2Activity);
}
