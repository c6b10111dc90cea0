package com.telsavik.airtable.interfaces.screens.page;

import dagger.internal.Factory;

/**
 * Stateless factory for the KeyModule value; a single shared instance is reused.
 */
public final class PageScreenViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static PageScreenViewModel_HiltModules_KeyModule_ProvideFactory create() {
    // Lazily created singleton via the holder class below.
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return PageScreenViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * Initialized on first access; class loading makes this thread-safe without locking.
   */
  private static final class InstanceHolder {
    static final PageScreenViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new PageScreenViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
