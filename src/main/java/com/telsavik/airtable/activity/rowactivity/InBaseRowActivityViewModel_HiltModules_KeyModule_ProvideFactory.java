/*
 * Supplies KeyModule's boolean to Dagger: get() boxes the result of provide(), which only forwards
 * to KeyModule.provide(). create() returns a single instance held in a lazily loaded holder class,
 * since the factory has no state.
 */
package com.telsavik.airtable.activity.rowactivity;

import dagger.internal.Factory;

public final class InBaseRowActivityViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static InBaseRowActivityViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return InBaseRowActivityViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    static final InBaseRowActivityViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new InBaseRowActivityViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
