/*
 * Holds the lazy map key for the BindsModule entry: the view model's fully qualified class name,
 * which must track any rename or move of that class.
 */
package com.telsavik.airtable.feat.homescreen.shared.contextactions.moveapptoworkspace;

public final class MoveAppToWorkspaceBottomSheetViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  public static String lazyClassKeyName = "com.telsavik.airtable.feat.homescreen.shared.contextactions.moveapptoworkspace.MoveAppToWorkspaceBottomSheetViewModel";

  static MoveAppToWorkspaceBottomSheetViewModel keepFieldType;
}
