/*
 * Holds the class-name key for KeyModule.provide. lazyClassKeyName must match the view model's
 * full class name, and keepFieldType is only declared.
 */
package com.telsavik.airtable.type.provider.renderer.interfacecelleditor.rating;

public final class RatingInterfaceCellEditorViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  public static String lazyClassKeyName = "com.telsavik.airtable.type.provider.renderer.interfacecelleditor.rating.RatingInterfaceCellEditorViewModel";

  static RatingInterfaceCellEditorViewModel keepFieldType;
}
