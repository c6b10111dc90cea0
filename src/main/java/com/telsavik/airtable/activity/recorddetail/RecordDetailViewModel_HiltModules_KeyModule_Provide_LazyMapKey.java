/*
 * Holds the key name for KeyModule's map entry; it is the same class name as the BindsModule key,
 * so both entries share one key.
 */
package com.telsavik.airtable.activity.recorddetail;

public final class RecordDetailViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  public static String lazyClassKeyName = "com.telsavik.airtable.activity.recorddetail.RecordDetailViewModel";

  @SuppressWarnings({
      "rawtypes", "unchecked"
  })
  static RecordDetailViewModel keepFieldType;
}
