package com.telsavik.airtable.type.provider.renderer.interfacecelleditor.collaborator.bottomsheet;

/**
 * Must match the binds key name for the same view model.
 */
public final class SingleCollaboratorCellEditorBottomSheetViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  /**
   * Fully qualified name of the class used as the lazy class key.
   */
  public static String lazyClassKeyName = "com.telsavik.airtable.type.provider.renderer.interfacecelleditor.collaborator.bottomsheet.SingleCollaboratorCellEditorBottomSheetViewModel";

  /**
   * Keeps the view model class from being stripped.
   */
  static SingleCollaboratorCellEditorBottomSheetViewModel keepFieldType;
}
