/*
 * Stores TriggerWorkflowButtonPageElementViewModel's fully qualified name as the string key for
 * KeyModule's key-set entry; keepFieldType only references the type.
 */
package com.telsavik.airtable.interfaces.layout.elements.button.renderers;

public final class TriggerWorkflowButtonPageElementViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  public static String lazyClassKeyName;

  static TriggerWorkflowButtonPageElementViewModel keepFieldType;

  static {
    lazyClassKeyName = "com.telsavik.airtable.interfaces.layout.elements.button.renderers.TriggerWorkflowButtonPageElementViewModel";
  }
}
