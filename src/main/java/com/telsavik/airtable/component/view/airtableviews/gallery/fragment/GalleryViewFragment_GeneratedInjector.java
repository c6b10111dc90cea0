/*
 * Declares a single entry point that injects dependencies into an existing GalleryViewFragment.
 */
package com.telsavik.airtable.component.view.airtableviews.gallery.fragment;

public interface GalleryViewFragment_GeneratedInjector {
  void injectGalleryViewFragment(GalleryViewFragment galleryViewFragment);
}
