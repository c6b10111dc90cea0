/*
 * Supplies the Boolean for KeyModule's map entry. Both get() and the static provide() defer to
 * KeyModule.provide(), which returns true.
 */
package com.telsavik.airtable.feat.homescreen.shared.contextactions;

import dagger.internal.Factory;

public final class ContextActionMenuViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static ContextActionMenuViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return ContextActionMenuViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * The holder is initialized on the first create() call. Java class loading rules make INSTANCE
   * one shared object after that.
   */
  private static final class InstanceHolder {
    static final ContextActionMenuViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new ContextActionMenuViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
