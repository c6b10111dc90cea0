/*
 * Holds the fully qualified FavoritesViewModel class name that serves as the lazy class key for
 * BindsModule's binding, along with a static field whose declared type is that view model.
 */
package com.telsavik.airtable.activity.homescreen.favorites;

public final class FavoritesViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  static FavoritesViewModel keepFieldType;

  public static String lazyClassKeyName = "com.telsavik.airtable.activity.homescreen.favorites.FavoritesViewModel";
}
