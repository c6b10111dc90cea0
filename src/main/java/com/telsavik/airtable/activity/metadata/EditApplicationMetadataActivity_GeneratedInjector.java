/*
 * Declares one method through which a component injects an EditApplicationMetadataActivity's
 * fields.
 */
package com.telsavik.airtable.activity.metadata;

public interface EditApplicationMetadataActivity_GeneratedInjector {
  void injectEditApplicationMetadataActivity(EditApplicationMetadataActivity editApplicationMetadataActivity);
}
