/*
 * Stores CalendarPageElementViewModel's fully qualified name as the string form of BindsModule's
 * map key; keepFieldType only references the type.
 */
package com.telsavik.airtable.interfaces.layout.elements.calendar;

public final class CalendarPageElementViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  public static String lazyClassKeyName;

  static CalendarPageElementViewModel keepFieldType;

  static {
    lazyClassKeyName = "com.telsavik.airtable.interfaces.layout.elements.calendar.CalendarPageElementViewModel";
  }
}
