/*
 * Holds the view model's full class name as a string, the lazy key that BindsModule.binds uses for
 * its map entry, beside an unassigned field of the view model type.
 */
package com.telsavik.airtable.interfaces.layout.elements.levels.v2;

public final class LevelsPageElementV2ViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  public static String lazyClassKeyName = "com.telsavik.airtable.interfaces.layout.elements.levels.v2.LevelsPageElementV2ViewModel";
  static LevelsPageElementV2ViewModel keepFieldType;
}
