/*
 * Wraps KeyModule.provide() as a Factory<Boolean>. Both get() and the static provide() delegate to
 * it, and create() returns one shared instance because the factory holds no state.
 */
package com.telsavik.airtable.interfaces.layout.elements.querycontainer;

import dagger.internal.Factory;

public final class QueryContainerPageElementViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static QueryContainerPageElementViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  /**
   * Gives direct access to the module's constant for callers that do not need a factory object.
   */
  public static boolean provide() {
    return QueryContainerPageElementViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * INSTANCE is built on the first create() call. JVM class initialization guarantees it is
   * created once, even under concurrent first calls.
   */
  private static final class InstanceHolder {
    static final QueryContainerPageElementViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new QueryContainerPageElementViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
