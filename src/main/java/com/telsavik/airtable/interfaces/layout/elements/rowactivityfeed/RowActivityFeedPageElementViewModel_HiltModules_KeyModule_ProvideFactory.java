/*
 * Exposes KeyModule.provide() as a Factory<Boolean>, so every get() returns true, boxed as a
 * Boolean.
 */
package com.telsavik.airtable.interfaces.layout.elements.rowactivityfeed;

import dagger.internal.Factory;

public final class RowActivityFeedPageElementViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static RowActivityFeedPageElementViewModel_HiltModules_KeyModule_ProvideFactory create(
      ) {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return RowActivityFeedPageElementViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * This holder class defers creating the single shared factory until create() first touches it,
   * relying on class initialization for thread safety.
   */
  private static final class InstanceHolder {
    private static final RowActivityFeedPageElementViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new RowActivityFeedPageElementViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
