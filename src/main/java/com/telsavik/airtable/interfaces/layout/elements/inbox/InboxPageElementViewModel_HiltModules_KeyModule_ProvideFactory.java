/*
 * Supplies the constant true marker for the view model's key-set entry by delegating to
 * KeyModule.provide. The factory holds no state, so create returns one shared instance.
 */
package com.telsavik.airtable.interfaces.layout.elements.inbox;

import dagger.internal.Factory;

public final class InboxPageElementViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static InboxPageElementViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return InboxPageElementViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * The holder class is initialised on the first call to create, so INSTANCE is built lazily,
   * once, under the JVM's class-initialisation guarantees.
   */
  private static final class InstanceHolder {
    static final InboxPageElementViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new InboxPageElementViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
