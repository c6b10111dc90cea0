/*
 * Holds the view model's fully qualified class name as the string key for the binds map entry; the
 * typed field keeps a reference to that class.
 */
package com.telsavik.airtable.interfaces.layout.elements.kanban;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast",
    "deprecation"
})
public final class KanbanPageElementViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  public static String lazyClassKeyName = "com.telsavik.airtable.interfaces.layout.elements.kanban.KanbanPageElementViewModel";

  static KanbanPageElementViewModel keepFieldType;
}
