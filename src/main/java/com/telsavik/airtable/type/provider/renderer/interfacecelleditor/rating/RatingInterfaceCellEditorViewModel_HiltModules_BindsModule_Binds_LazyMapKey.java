/*
 * Holds the class-name key for BindsModule.binds. lazyClassKeyName must match the view model's
 * full class name, and keepFieldType is never assigned here.
 */
package com.telsavik.airtable.type.provider.renderer.interfacecelleditor.rating;

public final class RatingInterfaceCellEditorViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  public static String lazyClassKeyName = "com.telsavik.airtable.type.provider.renderer.interfacecelleditor.rating.RatingInterfaceCellEditorViewModel";

  static RatingInterfaceCellEditorViewModel keepFieldType;
}
