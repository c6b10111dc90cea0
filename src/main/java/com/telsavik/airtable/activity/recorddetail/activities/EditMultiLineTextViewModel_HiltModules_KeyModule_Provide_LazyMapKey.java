/*
 * Same pairing for KeyModule's provide entry: the class-name string key plus a static field of the
 * ViewModel type.
 */
package com.telsavik.airtable.activity.recorddetail.activities;

public final class EditMultiLineTextViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  static EditMultiLineTextViewModel keepFieldType;

  public static String lazyClassKeyName = "com.telsavik.airtable.activity.recorddetail.activities.EditMultiLineTextViewModel";
}
