/*
 * Exposes KeyModule's key-set entry as a Factory; get() and provide() forward to
 * KeyModule.provide(), which returns true.
 */
package com.telsavik.airtable.type.provider.renderer.compose.detail.asynccell;

import dagger.internal.Factory;

public final class AsyncCellViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  /**
   * Every caller gets one stateless instance, which the holder class creates on first access.
   */
  public static AsyncCellViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return AsyncCellViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    static final AsyncCellViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new AsyncCellViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
