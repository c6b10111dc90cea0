/*
 * Class-name string keying the BindsModule map entry; the field of type
 * CollaboratorBottomSheetSearchViewModel ties that string to the class.
 */
package com.telsavik.airtable.type.provider.renderer.compose.detail.collaborator;

public final class CollaboratorBottomSheetSearchViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  static CollaboratorBottomSheetSearchViewModel keepFieldType;

  public static String lazyClassKeyName = "com.telsavik.airtable.type.provider.renderer.compose.detail.collaborator.CollaboratorBottomSheetSearchViewModel";
}
