/*
 * Hilt entry point through which a component injects the fields of EditViewMetadataActivityV2.
 */
package com.telsavik.airtable.activity.applicationia.metadata;

public interface EditViewMetadataActivityV2_GeneratedInjector {
  void injectEditViewMetadataActivityV2(EditViewMetadataActivityV2 editViewMetadataActivityV2);
}
