/*
 * Supplies the key-set Boolean for LinkNewRecordViewModel by delegating to KeyModule.provide,
 * which returns true. create hands back one shared factory object.
 */
package com.telsavik.airtable.type.provider.renderer.compose.detail.foreign;

import dagger.internal.Factory;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class LinkNewRecordViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static LinkNewRecordViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return LinkNewRecordViewModel_HiltModules.KeyModule.provide();
  }

  // The nested holder makes the single instance get built lazily and only once, on the first
  // create, through JVM class initialization.
  private static final class InstanceHolder {
    static final LinkNewRecordViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new LinkNewRecordViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
