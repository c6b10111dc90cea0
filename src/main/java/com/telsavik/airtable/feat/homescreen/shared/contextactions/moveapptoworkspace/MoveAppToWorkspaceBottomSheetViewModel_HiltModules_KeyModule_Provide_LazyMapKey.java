/*
 * Holds the lazy map key for the KeyModule entry. It is the same fully qualified name as the
 * BindsModule key, so both map entries refer to one class.
 */
package com.telsavik.airtable.feat.homescreen.shared.contextactions.moveapptoworkspace;

public final class MoveAppToWorkspaceBottomSheetViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  public static String lazyClassKeyName = "com.telsavik.airtable.feat.homescreen.shared.contextactions.moveapptoworkspace.MoveAppToWorkspaceBottomSheetViewModel";

  static MoveAppToWorkspaceBottomSheetViewModel keepFieldType;
}
