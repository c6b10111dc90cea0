/*
 * Supplies the Boolean for the KeyModule map entry. get() and the static provide() both forward to
 * KeyModule.provide(), which always returns true.
 */
package com.telsavik.airtable.interfaces.layout.elements.button.renderers;

import dagger.internal.Factory;

public final class AddForeignRowButtonPageElementViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  /**
   * Returns the single instance kept in InstanceHolder. That nested class is initialized, and the
   * instance created, only on first access.
   */
  public static AddForeignRowButtonPageElementViewModel_HiltModules_KeyModule_ProvideFactory create(
      ) {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return AddForeignRowButtonPageElementViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    static final AddForeignRowButtonPageElementViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new AddForeignRowButtonPageElementViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
