/*
 * Holds TriggerWorkflowButtonPageElementViewModel's fully qualified class name as a string map
 * key. keepFieldType only references that type.
 */
package com.telsavik.airtable.interfaces.layout.elements.button.renderers;

public final class TriggerWorkflowButtonPageElementViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  public static String lazyClassKeyName;

  static TriggerWorkflowButtonPageElementViewModel keepFieldType;

  static {
    lazyClassKeyName = "com.telsavik.airtable.interfaces.layout.elements.button.renderers.TriggerWorkflowButtonPageElementViewModel";
  }
}
