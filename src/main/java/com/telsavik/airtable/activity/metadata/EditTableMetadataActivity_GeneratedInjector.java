/*
 * Declares a single method that fills an EditTableMetadataActivity's injected fields.
 */
package com.telsavik.airtable.activity.metadata;

public interface EditTableMetadataActivity_GeneratedInjector {
  void injectEditTableMetadataActivity(EditTableMetadataActivity editTableMetadataActivity);
}
