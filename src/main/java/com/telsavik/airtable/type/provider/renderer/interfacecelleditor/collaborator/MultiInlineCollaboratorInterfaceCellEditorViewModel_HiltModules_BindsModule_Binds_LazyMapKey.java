/*
 * Carries the fully qualified view model class name as a string, which serves as the BindsModule
 * map key, and a static field typed as the view model that keeps that type referenced.
 */
package com.telsavik.airtable.type.provider.renderer.interfacecelleditor.collaborator;

public final class MultiInlineCollaboratorInterfaceCellEditorViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  public static String lazyClassKeyName = "com.telsavik.airtable.type.provider.renderer.interfacecelleditor.collaborator.MultiInlineCollaboratorInterfaceCellEditorViewModel";

  static MultiInlineCollaboratorInterfaceCellEditorViewModel keepFieldType;
}
