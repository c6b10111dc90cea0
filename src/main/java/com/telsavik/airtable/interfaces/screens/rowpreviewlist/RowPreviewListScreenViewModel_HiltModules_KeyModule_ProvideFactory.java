/*
 * Exposes KeyModule's constant true to Dagger as a boxed Boolean. The factory has no state, so
 * create() always returns the same instance.
 */
package com.telsavik.airtable.interfaces.screens.rowpreviewlist;

import dagger.internal.Factory;

public final class RowPreviewListScreenViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static RowPreviewListScreenViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return RowPreviewListScreenViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * Initialized on the first create() call, and class initialization runs once, so concurrent
   * callers see one instance.
   */
  private static final class InstanceHolder {
    static final RowPreviewListScreenViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new RowPreviewListScreenViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
