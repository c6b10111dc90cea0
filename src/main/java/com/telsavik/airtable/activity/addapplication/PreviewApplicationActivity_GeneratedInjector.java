/*
 * Declares the component method that injects a PreviewApplicationActivity's fields.
 */
package com.telsavik.airtable.activity.addapplication;

public interface PreviewApplicationActivity_GeneratedInjector {
  void injectPreviewApplicationActivity(PreviewApplicationActivity previewApplicationActivity);
}
