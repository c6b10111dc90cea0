/*
 * Declares a single entry point that injects dependencies into an existing GalleryView.
 */
package com.telsavik.airtable.component.view.airtableviews.gallery;

public interface GalleryView_GeneratedInjector {
  void injectGalleryView(GalleryView galleryView);
}
