/*
 * Supplies the true key-set entry for LayoutNodeViewModel as a Dagger Factory; get and provide
 * both delegate to KeyModule.provide, and create hands back one shared instance.
 */
package com.telsavik.airtable.interfaces.layout;

import dagger.internal.Factory;

/**
 * Factory for the `true` key-set entry of LayoutNodeViewModel.
 */
public final class LayoutNodeViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static LayoutNodeViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return LayoutNodeViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * The nested class defers building the shared instance until create first touches it.
   */
  private static final class InstanceHolder {
    static final LayoutNodeViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new LayoutNodeViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
