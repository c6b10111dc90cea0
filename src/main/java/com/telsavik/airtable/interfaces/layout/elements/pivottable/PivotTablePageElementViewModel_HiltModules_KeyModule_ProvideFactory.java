/*
 * Exposes KeyModule.provide() as a Factory<Boolean>. get() and the static provide() both delegate
 * to the module method, and create() hands out one shared instance.
 */
package com.telsavik.airtable.interfaces.layout.elements.pivottable;

import dagger.internal.Factory;

public final class PivotTablePageElementViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static PivotTablePageElementViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  /**
   * Returns the module's constant directly. Callers that need only the value can skip creating a
   * factory.
   */
  public static boolean provide() {
    return PivotTablePageElementViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * Holder-class idiom: INSTANCE is created when create() first touches this class. The JVM's
   * class initialization makes that single creation thread-safe without locking.
   */
  private static final class InstanceHolder {
    static final PivotTablePageElementViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new PivotTablePageElementViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
