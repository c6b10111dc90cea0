/*
 * Exposes KeyModule.provide to Dagger as a Factory<Boolean>. Both get() and the static provide()
 * forward to the module method, so the result is always true. Because the factory keeps no state,
 * create returns one shared instance.
 */
package com.telsavik.airtable.type.provider.renderer.interfacecelleditor.collaborator;

import dagger.internal.Factory;

public final class CollaboratorInterfaceCellEditorViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static CollaboratorInterfaceCellEditorViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return CollaboratorInterfaceCellEditorViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * The nested holder class is initialised on first access to INSTANCE, which gives lazy creation
   * without explicit locking.
   */
  private static final class InstanceHolder {
    static final CollaboratorInterfaceCellEditorViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new CollaboratorInterfaceCellEditorViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
