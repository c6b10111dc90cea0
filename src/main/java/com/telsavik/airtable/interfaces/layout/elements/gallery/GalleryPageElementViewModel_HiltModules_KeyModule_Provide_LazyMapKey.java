/*
 * Pairs the view model's full class name, used as KeyModule's lazy map key, with a field typed to
 * that class.
 */
package com.telsavik.airtable.interfaces.layout.elements.gallery;

public final class GalleryPageElementViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  static GalleryPageElementViewModel keepFieldType;

  public static String lazyClassKeyName = "com.telsavik.airtable.interfaces.layout.elements.gallery.GalleryPageElementViewModel";
}
