package com.telsavik.airtable.type.provider.renderer.interfacecelleditor.collaborator.bottomsheet;

/**
 * Key string must be exactly the view model's fully qualified name.
 */
public final class SingleCollaboratorCellEditorBottomSheetViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  /**
   * Fully qualified name of the class used as the lazy class key.
   */
  public static String lazyClassKeyName = "com.telsavik.airtable.type.provider.renderer.interfacecelleditor.collaborator.bottomsheet.SingleCollaboratorCellEditorBottomSheetViewModel";

  /**
   * Keeps the class referenced so the key string still resolves after shrinking.
   */
  static SingleCollaboratorCellEditorBottomSheetViewModel keepFieldType;
}
