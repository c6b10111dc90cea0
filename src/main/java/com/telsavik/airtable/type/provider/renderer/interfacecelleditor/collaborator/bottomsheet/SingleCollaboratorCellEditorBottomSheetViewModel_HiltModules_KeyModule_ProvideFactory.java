/*
 * Supplies the value of KeyModule's key-set entry to Dagger, delegating to KeyModule.provide and
 * boxing the result in get.
 */
package com.telsavik.airtable.type.provider.renderer.interfacecelleditor.collaborator.bottomsheet;

import dagger.internal.Factory;

public final class SingleCollaboratorCellEditorBottomSheetViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  /**
   * The factory holds no state, so every call returns the one instance kept in InstanceHolder
   * rather than allocating a new factory.
   */
  public static SingleCollaboratorCellEditorBottomSheetViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return SingleCollaboratorCellEditorBottomSheetViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    static final SingleCollaboratorCellEditorBottomSheetViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new SingleCollaboratorCellEditorBottomSheetViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
