/*
 * Dagger Factory for KeyModule's boolean entry. Every get returns KeyModule.provide, which is
 * always true. create hands out one shared instance kept in a nested holder class, which the JVM
 * initializes on first access.
 */
package com.telsavik.airtable.interfaces.layout.elements.querycontainer.filter;

import dagger.internal.Factory;

public final class QueryContainerPresetFilterViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    // Autoboxes the primitive result so it fits Factory<Boolean>.
    return provide();
  }

  public static QueryContainerPresetFilterViewModel_HiltModules_KeyModule_ProvideFactory create(
      ) {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return QueryContainerPresetFilterViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    static final QueryContainerPresetFilterViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new QueryContainerPresetFilterViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
