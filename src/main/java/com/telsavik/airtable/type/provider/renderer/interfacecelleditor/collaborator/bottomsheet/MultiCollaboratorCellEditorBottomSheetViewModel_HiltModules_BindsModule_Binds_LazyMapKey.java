package com.telsavik.airtable.type.provider.renderer.interfacecelleditor.collaborator.bottomsheet;

/**
 * Holds the class key as a string for lazy lookup; the name must match the view model's fully
 * qualified class name exactly.
 */
public final class MultiCollaboratorCellEditorBottomSheetViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  /**
   * Fully qualified name of the class used as the lazy class key.
   */
  public static String lazyClassKeyName = "com.telsavik.airtable.type.provider.renderer.interfacecelleditor.collaborator.bottomsheet.MultiCollaboratorCellEditorBottomSheetViewModel";

  /**
   * Field typed as the view model so the class stays referenced and is not stripped or renamed
   * apart from the key string.
   */
  static MultiCollaboratorCellEditorBottomSheetViewModel keepFieldType;
}
