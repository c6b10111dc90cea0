/*
 * Pairs the string key of the KeyModule map entry with a field of its type.
 */
package com.telsavik.airtable.feat.homescreen.favorites;

public final class FavoritesScreenViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  public static String lazyClassKeyName = "com.telsavik.airtable.feat.homescreen.favorites.FavoritesScreenViewModel";

  static FavoritesScreenViewModel keepFieldType;
}
