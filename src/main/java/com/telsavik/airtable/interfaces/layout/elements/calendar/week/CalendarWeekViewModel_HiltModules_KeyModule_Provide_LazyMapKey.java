/*
 * Holds the class name used as the lazy key of the KeyModule binding; the unused field keeps a
 * typed reference to the view model class.
 */
package com.telsavik.airtable.interfaces.layout.elements.calendar.week;

public final class CalendarWeekViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  @SuppressWarnings("unused")
  static CalendarWeekViewModel keepFieldType;

  public static String lazyClassKeyName = "com.telsavik.airtable.interfaces.layout.elements.calendar.week.CalendarWeekViewModel";
}
