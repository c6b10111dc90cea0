/*
 * Supplies the key-set entry for KanbanFragmentViewModel as a Dagger factory. The create method
 * hands out one shared instance, and get boxes the true returned by KeyModule.provide.
 */
package com.telsavik.airtable.component.view.airtableviews.kanban.fragment;

import dagger.internal.Factory;

public final class KanbanFragmentViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static KanbanFragmentViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return KanbanFragmentViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * The holder class defers building the shared factory until create is first called, and JVM
   * class initialization makes that creation happen once.
   */
  private static final class InstanceHolder {
    static final KanbanFragmentViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new KanbanFragmentViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
