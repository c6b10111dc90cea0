/*
 * Dagger factory for KeyModule's entry: get and provide delegate to KeyModule.provide and so
 * always give true.
 */
package com.telsavik.airtable.interfaces.layout.elements.levels.v1;

import dagger.internal.Factory;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast",
    "deprecation"
})
public final class LevelsPageElementV1ViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static LevelsPageElementV1ViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return LevelsPageElementV1ViewModel_HiltModules.KeyModule.provide();
  }

  // The factory is stateless, so one instance is enough. The JVM creates it once, on the first
  // call to create, through this holder class.
  private static final class InstanceHolder {
    static final LevelsPageElementV1ViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new LevelsPageElementV1ViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
