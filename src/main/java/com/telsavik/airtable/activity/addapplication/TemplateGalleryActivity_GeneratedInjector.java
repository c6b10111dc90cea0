/*
 * Declares the single entry point that injects dependencies into a TemplateGalleryActivity.
 */
package com.telsavik.airtable.activity.addapplication;

public interface TemplateGalleryActivity_GeneratedInjector {
  void injectTemplateGalleryActivity(TemplateGalleryActivity templateGalleryActivity);
}
