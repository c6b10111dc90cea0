/*
 * Hands Dagger the constant true from KeyModule.provide, boxed as a Boolean. The factory keeps no
 * state, so create always returns one shared instance.
 */
package com.telsavik.airtable.interfaces.layout.elements.kanban;

import dagger.internal.Factory;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class KanbanPageElementViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static KanbanPageElementViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return KanbanPageElementViewModel_HiltModules.KeyModule.provide();
  }

  // Holder idiom: the single instance is built on the first call to create, and class
  // initialisation guarantees this happens exactly once.
  private static final class InstanceHolder {
    static final KanbanPageElementViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new KanbanPageElementViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
