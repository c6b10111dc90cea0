/*
 * Holds the view model class name, as a string, used as the lazy class key for the key-set entry.
 */
package com.telsavik.airtable.component.view.airtableviews.kanban.fragment;

public final class KanbanFragmentViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  static KanbanFragmentViewModel keepFieldType;

  public static String lazyClassKeyName = "com.telsavik.airtable.component.view.airtableviews.kanban.fragment.KanbanFragmentViewModel";
}
