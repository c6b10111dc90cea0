/*
 * Supplies the key-set Boolean for RecordCardViewModel by delegating to KeyModule.provide, which
 * returns true. create always returns the same shared factory object.
 */
package com.telsavik.airtable.type.provider.renderer.compose.detail.foreign;

import dagger.internal.Factory;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class RecordCardViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static RecordCardViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return RecordCardViewModel_HiltModules.KeyModule.provide();
  }

  // The nested holder defers building the single instance until create first touches it, so setup
  // happens lazily and only once.
  private static final class InstanceHolder {
    static final RecordCardViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new RecordCardViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
