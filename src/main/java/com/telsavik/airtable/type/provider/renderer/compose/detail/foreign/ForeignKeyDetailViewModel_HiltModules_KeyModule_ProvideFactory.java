/*
 * Dagger factory for the ForeignKeyDetailViewModel key-set entry. get() and provide() both
 * delegate to KeyModule.provide(), which returns true, and create() returns the one shared
 * instance.
 */
package com.telsavik.airtable.type.provider.renderer.compose.detail.foreign;

import dagger.internal.Factory;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast"
})
public final class ForeignKeyDetailViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static ForeignKeyDetailViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return ForeignKeyDetailViewModel_HiltModules.KeyModule.provide();
  }

  // INSTANCE is created lazily on the first create() call, when this holder class initializes, and
  // is reused afterwards.
  private static final class InstanceHolder {
    static final ForeignKeyDetailViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new ForeignKeyDetailViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
