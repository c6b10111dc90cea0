/*
 * Supplies the Boolean for KeyModule's key-set entry. get() goes through the static provide, which
 * returns KeyModule.provide()'s true, boxed.
 */
package com.telsavik.airtable.feat.homescreen.shared.contextactions.moveapptoworkspace;

import dagger.internal.Factory;

public final class MoveAppToWorkspaceBottomSheetViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static MoveAppToWorkspaceBottomSheetViewModel_HiltModules_KeyModule_ProvideFactory create() {
    // The nested holder class gives one shared, stateless instance, created when first requested.
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return MoveAppToWorkspaceBottomSheetViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    static final MoveAppToWorkspaceBottomSheetViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new MoveAppToWorkspaceBottomSheetViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
