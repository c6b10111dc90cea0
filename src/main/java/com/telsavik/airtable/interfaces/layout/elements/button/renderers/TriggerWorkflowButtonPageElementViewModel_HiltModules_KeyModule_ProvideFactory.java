/*
 * Dagger factory for the Boolean that
 * TriggerWorkflowButtonPageElementViewModel_HiltModules.KeyModule.provide returns. get boxes that
 * value, and create hands back one shared, stateless instance.
 */
package com.telsavik.airtable.interfaces.layout.elements.button.renderers;

import dagger.internal.Factory;

public final class TriggerWorkflowButtonPageElementViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static TriggerWorkflowButtonPageElementViewModel_HiltModules_KeyModule_ProvideFactory create(
      ) {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return TriggerWorkflowButtonPageElementViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * Holder idiom: the JVM creates INSTANCE once, on create's first access to this class, even if
   * several threads call it at the same moment.
   */
  private static final class InstanceHolder {
    static final TriggerWorkflowButtonPageElementViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new TriggerWorkflowButtonPageElementViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
