/*
 * Supplies KeyModule's true flag to Dagger through one shared factory instance, which create
 * returns and whose get forwards to KeyModule.provide.
 */
package com.telsavik.airtable.type.provider.renderer.interfacecelleditor.formula;

import dagger.internal.Factory;

public final class FormulaInterfaceCellEditorViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static FormulaInterfaceCellEditorViewModel_HiltModules_KeyModule_ProvideFactory create(
      ) {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return FormulaInterfaceCellEditorViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * The holder class is initialised on the first create call, so the single instance is built
   * lazily and only once.
   */
  private static final class InstanceHolder {
    static final FormulaInterfaceCellEditorViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new FormulaInterfaceCellEditorViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
