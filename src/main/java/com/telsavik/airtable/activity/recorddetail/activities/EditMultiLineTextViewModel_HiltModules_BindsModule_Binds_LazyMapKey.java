/*
 * Pairs the ViewModel's full class name, used as the lazy map key, with a static field of that
 * type.
 */
package com.telsavik.airtable.activity.recorddetail.activities;

public final class EditMultiLineTextViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  static EditMultiLineTextViewModel keepFieldType;

  public static String lazyClassKeyName = "com.telsavik.airtable.activity.recorddetail.activities.EditMultiLineTextViewModel";
}
