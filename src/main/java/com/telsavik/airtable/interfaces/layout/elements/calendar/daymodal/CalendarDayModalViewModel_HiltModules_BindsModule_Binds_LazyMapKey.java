/*
 * Supplies the class name used as the lazy key of the BindsModule binding; the unused field keeps
 * a typed reference to the view model class.
 */
package com.telsavik.airtable.interfaces.layout.elements.calendar.daymodal;

public final class CalendarDayModalViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  @SuppressWarnings("unused")
  static CalendarDayModalViewModel keepFieldType;

  public static String lazyClassKeyName = "com.telsavik.airtable.interfaces.layout.elements.calendar.daymodal.CalendarDayModalViewModel";
}
