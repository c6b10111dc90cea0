/*
 * Dagger factory for KeyModule's boolean entry: get and provide both delegate to
 * KeyModule.provide, so every call yields true. The factory holds no state, so create returns one
 * shared instance.
 */
package com.telsavik.airtable.interfaces.layout.elements.levels;

import dagger.internal.Factory;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast",
    "deprecation"
})
public final class LevelsPageElementVersionSwitcherViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static LevelsPageElementVersionSwitcherViewModel_HiltModules_KeyModule_ProvideFactory create(
      ) {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return LevelsPageElementVersionSwitcherViewModel_HiltModules.KeyModule.provide();
  }

  // The JVM initializes this holder, and so INSTANCE, once on its first use, without explicit
  // locking.
  private static final class InstanceHolder {
    static final LevelsPageElementVersionSwitcherViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new LevelsPageElementVersionSwitcherViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
