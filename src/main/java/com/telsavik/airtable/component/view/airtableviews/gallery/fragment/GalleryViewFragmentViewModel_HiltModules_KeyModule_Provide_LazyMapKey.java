/*
 * Holds the class name string used as the lazy map key for the KeyModule entry. The static field's
 * declared type keeps GalleryViewFragmentViewModel referenced, so shrinking retains it.
 */
package com.telsavik.airtable.component.view.airtableviews.gallery.fragment;

public final class GalleryViewFragmentViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  public static String lazyClassKeyName = "com.telsavik.airtable.component.view.airtableviews.gallery.fragment.GalleryViewFragmentViewModel";

  static GalleryViewFragmentViewModel keepFieldType;
}
