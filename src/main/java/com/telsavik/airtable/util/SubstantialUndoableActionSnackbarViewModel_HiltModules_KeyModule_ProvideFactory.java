/*
 * Dagger factory that supplies the boolean returned by
 * SubstantialUndoableActionSnackbarViewModel_HiltModules.KeyModule.provide(). Both get() and the
 * static provide() delegate to that call, and create() hands out one shared instance because the
 * factory holds no state.
 */
package com.telsavik.airtable.util;

import dagger.internal.Factory;

public final class SubstantialUndoableActionSnackbarViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static SubstantialUndoableActionSnackbarViewModel_HiltModules_KeyModule_ProvideFactory create(
      ) {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return SubstantialUndoableActionSnackbarViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * The holder class is loaded only on the first create() call, so the JVM's class initialization
   * builds the single instance lazily and thread-safely.
   */
  private static final class InstanceHolder {
    static final SubstantialUndoableActionSnackbarViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new SubstantialUndoableActionSnackbarViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
