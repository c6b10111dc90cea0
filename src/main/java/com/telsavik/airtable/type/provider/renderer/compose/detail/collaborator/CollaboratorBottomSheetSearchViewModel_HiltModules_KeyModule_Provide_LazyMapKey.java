/*
 * Class-name string keying the KeyModule key-set entry; the field of type
 * CollaboratorBottomSheetSearchViewModel ties that string to the class.
 */
package com.telsavik.airtable.type.provider.renderer.compose.detail.collaborator;

public final class CollaboratorBottomSheetSearchViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  static CollaboratorBottomSheetSearchViewModel keepFieldType;

  public static String lazyClassKeyName = "com.telsavik.airtable.type.provider.renderer.compose.detail.collaborator.CollaboratorBottomSheetSearchViewModel";
}
