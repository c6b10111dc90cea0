/*
 * Wraps KeyModule.provide() as a Factory<Boolean>: get() and the static provide() both return its
 * constant true. create() hands out one shared instance held by a nested class, which the JVM
 * initializes lazily on first access.
 */
package com.telsavik.airtable.interfaces.layout.elements.levels;

import dagger.internal.Factory;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class LevelsPageElementViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static LevelsPageElementViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return LevelsPageElementViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    private static final LevelsPageElementViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new LevelsPageElementViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
