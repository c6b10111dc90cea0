/*
 * Holds the fully qualified class name used as the lazy map key for BindsModule's entry, and
 * declares an unassigned field of the matching type.
 */
package com.telsavik.airtable.activity.recorddetail;

public final class RecordDetailViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  public static String lazyClassKeyName = "com.telsavik.airtable.activity.recorddetail.RecordDetailViewModel";

  @SuppressWarnings({
      "rawtypes", "unchecked"
  })
  static RecordDetailViewModel keepFieldType;
}
