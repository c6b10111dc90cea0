/*
 * Holds the class name string used as the lazy map key for the BindsModule entry. The static
 * field's declared type keeps a reference to GalleryViewFragmentViewModel, so code shrinking
 * retains that class under this name.
 */
package com.telsavik.airtable.component.view.airtableviews.gallery.fragment;

public final class GalleryViewFragmentViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  public static String lazyClassKeyName = "com.telsavik.airtable.component.view.airtableviews.gallery.fragment.GalleryViewFragmentViewModel";

  static GalleryViewFragmentViewModel keepFieldType;
}
