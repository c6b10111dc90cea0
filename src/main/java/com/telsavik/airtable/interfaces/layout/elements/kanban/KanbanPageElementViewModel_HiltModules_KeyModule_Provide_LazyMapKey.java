/*
 * Same class-name key as the binds entry, used here for the key-set entry, so both registrations
 * line up under one view model name.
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
public final class KanbanPageElementViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  public static String lazyClassKeyName = "com.telsavik.airtable.interfaces.layout.elements.kanban.KanbanPageElementViewModel";

  static KanbanPageElementViewModel keepFieldType;
}
