package com.telsavik.airtable.interfaces.layout.elements.bookmarkgrid;

/**
 * Holds the binary class name used as the lazy map key for the key-set entry.
 */
public final class BookmarkGridElementViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  /**
   * Unused field whose declared type keeps the view model class referenced.
   */
  static BookmarkGridElementViewModel keepFieldType;

  /**
   * Must equal the binary name of BookmarkGridElementViewModel, including its package, or the lazy
   * key no longer matches.
   */
  public static String lazyClassKeyName = "com.telsavik.airtable.interfaces.layout.elements.bookmarkgrid.BookmarkGridElementViewModel";
}
