/*
 * Declares one method whose implementer injects an EditWorkspaceMetadataActivity.
 */
package com.telsavik.airtable.activity.metadata;

public interface EditWorkspaceMetadataActivity_GeneratedInjector {
  void injectEditWorkspaceMetadataActivity(EditWorkspaceMetadataActivity activity);
}
