/*
 * Serves KeyModule's key-set entry to Dagger: create hands back one shared instance, and get boxes
 * the boolean that KeyModule.provide returns.
 */
package com.telsavik.airtable.type.provider.renderer.interfacecelleditor.collaborator.bottomsheet;

import dagger.internal.Factory;

public final class MultiCollaboratorCellEditorBottomSheetViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static MultiCollaboratorCellEditorBottomSheetViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return MultiCollaboratorCellEditorBottomSheetViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    /**
     * The JVM initializes the holder class on first use, so this instance is built once, when
     * create is first called.
     */
    static final MultiCollaboratorCellEditorBottomSheetViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new MultiCollaboratorCellEditorBottomSheetViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
