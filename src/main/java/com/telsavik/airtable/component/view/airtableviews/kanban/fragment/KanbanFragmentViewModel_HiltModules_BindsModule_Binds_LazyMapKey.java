/*
 * Holds the fully qualified view model class name that serves as the lazy class key for the map
 * binding.
 */
package com.telsavik.airtable.component.view.airtableviews.kanban.fragment;

public final class KanbanFragmentViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  static KanbanFragmentViewModel keepFieldType;

  public static String lazyClassKeyName = "com.telsavik.airtable.component.view.airtableviews.kanban.fragment.KanbanFragmentViewModel";
}
