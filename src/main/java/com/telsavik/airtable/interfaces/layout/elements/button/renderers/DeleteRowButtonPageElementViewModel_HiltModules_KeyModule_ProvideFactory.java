/*
 * Wraps KeyModule.provide() in a Factory<Boolean> so Dagger can fill the key set. The value is
 * always true and comes from one shared factory instance.
 */
package com.telsavik.airtable.interfaces.layout.elements.button.renderers;

import dagger.internal.Factory;

public final class DeleteRowButtonPageElementViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  /**
   * Returns the holder's instance instead of a new object, since the factory keeps no state.
   */
  public static DeleteRowButtonPageElementViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return DeleteRowButtonPageElementViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    static final DeleteRowButtonPageElementViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new DeleteRowButtonPageElementViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
