/*
 * Returns the constant true marker for the linked-records view model's key-set entry by delegating
 * to KeyModule.provide. The factory has no state, so create returns a single shared instance
 * rather than allocating one per call.
 */
package com.telsavik.airtable.interfaces.layout.elements.injected.childrenlinkedrecords;

import dagger.internal.Factory;

public final class InjectedChildrenLinkedRecordsPageElementViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static InjectedChildrenLinkedRecordsPageElementViewModel_HiltModules_KeyModule_ProvideFactory create(
      ) {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return InjectedChildrenLinkedRecordsPageElementViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * INSTANCE is built lazily when create first reaches this holder, once, guarded by JVM class
   * initialisation.
   */
  private static final class InstanceHolder {
    static final InjectedChildrenLinkedRecordsPageElementViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new InjectedChildrenLinkedRecordsPageElementViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
