/*
 * Exposes KeyModule's key-set value to Dagger as a Factory of Boolean. create returns a single
 * shared instance built lazily in InstanceHolder, and get returns provide, which is always true.
 */
package com.telsavik.airtable.type.provider.renderer.interfacecelleditor.computation;

import dagger.internal.Factory;

public final class ComputationInterfaceCellEditorViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static ComputationInterfaceCellEditorViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return ComputationInterfaceCellEditorViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    static final ComputationInterfaceCellEditorViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new ComputationInterfaceCellEditorViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
