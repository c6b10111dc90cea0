/*
 * Wraps KeyModule.provide() for RecordContainerPageElementRowViewModel as a stateless
 * Factory<Boolean>, boxing its result on each get().
 */
package com.telsavik.airtable.interfaces.layout.elements.recordcontainer;

import dagger.internal.Factory;

public final class RecordContainerPageElementRowViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static RecordContainerPageElementRowViewModel_HiltModules_KeyModule_ProvideFactory create(
      ) {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return RecordContainerPageElementRowViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * The JVM initializes this holder once, on the first create() call, so that call and every later
   * one return the same object.
   */
  private static final class InstanceHolder {
    static final RecordContainerPageElementRowViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new RecordContainerPageElementRowViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
