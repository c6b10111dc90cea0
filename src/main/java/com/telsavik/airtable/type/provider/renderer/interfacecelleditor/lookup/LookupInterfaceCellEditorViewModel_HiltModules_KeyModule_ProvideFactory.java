/*
 * Supplies KeyModule's true flag to Dagger through one shared factory instance, which create
 * returns and whose get forwards to KeyModule.provide.
 */
package com.telsavik.airtable.type.provider.renderer.interfacecelleditor.lookup;

import dagger.internal.Factory;

public final class LookupInterfaceCellEditorViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  /**
   * Returns the same instance on every call, so all callers share one stateless factory.
   */
  public static LookupInterfaceCellEditorViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return LookupInterfaceCellEditorViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    static final LookupInterfaceCellEditorViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new LookupInterfaceCellEditorViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
