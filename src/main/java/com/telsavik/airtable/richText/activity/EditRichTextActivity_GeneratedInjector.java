/*
 * Declares the one method the Dagger component calls to fill an EditRichTextActivity's injected
 * fields.
 */
package com.telsavik.airtable.richText.activity;

public interface EditRichTextActivity_GeneratedInjector {
  void injectEditRichTextActivity(EditRichTextActivity editRichTextActivity);
}
