/*
 * Dagger Factory for KeyModule's boolean entry. Every get returns KeyModule.provide, which is
 * always true. create hands out one shared instance from a nested holder class, which the JVM
 * initializes on first access.
 */
package com.telsavik.airtable.interfaces.layout.elements.recordcontainer;

import dagger.internal.Factory;

public final class RecordContainerPageElementPagerViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    // Autoboxes the primitive boolean so the method satisfies Factory<Boolean>.
    return provide();
  }

  public static RecordContainerPageElementPagerViewModel_HiltModules_KeyModule_ProvideFactory create(
      ) {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return RecordContainerPageElementPagerViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    static final RecordContainerPageElementPagerViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new RecordContainerPageElementPagerViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
