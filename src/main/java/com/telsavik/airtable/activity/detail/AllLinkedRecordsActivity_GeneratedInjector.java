/*
 * Declares one method that injects the dependencies of an AllLinkedRecordsActivity.
 */
package com.telsavik.airtable.activity.detail;

public interface AllLinkedRecordsActivity_GeneratedInjector {
  void injectAllLinkedRecordsActivity(AllLinkedRecordsActivity allLinkedRecordsActivity);
}
