/*
 * Carries the view model's fully qualified class name as a string for the KeyModule set entry. Its
 * static field, typed as the view model, keeps that type referenced.
 */
package com.telsavik.airtable.type.provider.renderer.interfacecelleditor.collaborator;

public final class MultiInlineCollaboratorInterfaceCellEditorViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  public static String lazyClassKeyName = "com.telsavik.airtable.type.provider.renderer.interfacecelleditor.collaborator.MultiInlineCollaboratorInterfaceCellEditorViewModel";

  static MultiInlineCollaboratorInterfaceCellEditorViewModel keepFieldType;
}
