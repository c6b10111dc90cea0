/*
 * Supplies KeyModule's boolean to Dagger: get() and the static provide() both return
 * KeyModule.provide(), and create() hands out one shared instance.
 */
package com.telsavik.airtable.interfaces.layout.elements.levels.v2;

import dagger.internal.Factory;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast"
})
public final class LevelsPageElementV2ViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static LevelsPageElementV2ViewModel_HiltModules_KeyModule_ProvideFactory create() {
    // The holder class is initialized on first access, so the single instance is built once, on
    // first use, under the JVM's class initialization lock.
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return LevelsPageElementV2ViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    static final LevelsPageElementV2ViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new LevelsPageElementV2ViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
