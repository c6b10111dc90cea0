/*
 * Exposes KeyModule.provide to Dagger as a Factory<Boolean>. Both get() and the static provide()
 * forward to the module method, so the value is always true. The factory keeps no state, so create
 * always returns the same shared instance.
 */
package com.telsavik.airtable.type.provider.renderer.interfacecelleditor.collaborator;

import dagger.internal.Factory;

public final class MultiInlineCollaboratorInterfaceCellEditorViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static MultiInlineCollaboratorInterfaceCellEditorViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return MultiInlineCollaboratorInterfaceCellEditorViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * The nested holder class is initialised on first access to INSTANCE, which gives lazy, one-time
   * creation without explicit locking.
   */
  private static final class InstanceHolder {
    static final MultiInlineCollaboratorInterfaceCellEditorViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new MultiInlineCollaboratorInterfaceCellEditorViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
