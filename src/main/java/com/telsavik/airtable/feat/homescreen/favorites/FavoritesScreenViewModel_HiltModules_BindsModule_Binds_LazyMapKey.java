/*
 * Pairs the string key of the BindsModule map entry with a field of its type.
 */
package com.telsavik.airtable.feat.homescreen.favorites;

public final class FavoritesScreenViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  public static String lazyClassKeyName = "com.telsavik.airtable.feat.homescreen.favorites.FavoritesScreenViewModel";

  static FavoritesScreenViewModel keepFieldType;
}
