/*
 * Declares the single hook through which a SendRecordActivity gets its injection.
 */
package com.telsavik.airtable.activity.detail;

public interface SendRecordActivity_GeneratedInjector {
  void injectSendRecordActivity(SendRecordActivity sendRecordActivity);
}
