/*
 * Exposes KeyModule's key-set contribution as a Factory<Boolean>. get() boxes the result of
 * provide(), which delegates to KeyModule.provide() and so returns true.
 */
package com.telsavik.airtable.type.provider.renderer.compose.detail.collaborator;

import dagger.internal.Factory;

public final class CollaboratorBottomSheetSearchViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  /**
   * Returns the one shared instance, which the holder class creates on first use; the factory has
   * no fields, so one instance serves every caller.
   */
  public static CollaboratorBottomSheetSearchViewModel_HiltModules_KeyModule_ProvideFactory create(
      ) {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return CollaboratorBottomSheetSearchViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    static final CollaboratorBottomSheetSearchViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new CollaboratorBottomSheetSearchViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
