package com.telsavik.airtable.type.provider.renderer.interfacecelleditor.collaborator.bottomsheet;

/**
 * Key name for the marker entry; must equal the name used by the binds entry or the two maps
 * disagree.
 */
public final class MultiCollaboratorCellEditorBottomSheetViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  /**
   * Fully qualified name of the class used as the lazy class key.
   */
  public static String lazyClassKeyName = "com.telsavik.airtable.type.provider.renderer.interfacecelleditor.collaborator.bottomsheet.MultiCollaboratorCellEditorBottomSheetViewModel";

  /**
   * Keeps the view model class referenced so the key string stays valid after shrinking.
   */
  static MultiCollaboratorCellEditorBottomSheetViewModel keepFieldType;
}
