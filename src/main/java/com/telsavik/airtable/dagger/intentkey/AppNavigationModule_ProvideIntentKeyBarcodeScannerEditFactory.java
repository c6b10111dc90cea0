/*
 * Hands out the IntentResolver from AppNavigationModule.provideIntentKeyBarcodeScannerEdit. The
 * module given to the constructor or to create is kept and reused. Each get() routes through the
 * static method below, so nothing is cached here and every call reaches the module.
 */
package com.telsavik.airtable.dagger.intentkey;

import com.telsavik.airtable.navigation.core.IntentResolver;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AppNavigationModule_ProvideIntentKeyBarcodeScannerEditFactory implements Factory<IntentResolver<?>> {
  private final AppNavigationModule module;

  public AppNavigationModule_ProvideIntentKeyBarcodeScannerEditFactory(AppNavigationModule module) {
    this.module = module;
  }

  @Override
  public IntentResolver<?> get() {
    return provideIntentKeyBarcodeScannerEdit(module);
  }

  public static AppNavigationModule_ProvideIntentKeyBarcodeScannerEditFactory create(
      AppNavigationModule module) {
    return new AppNavigationModule_ProvideIntentKeyBarcodeScannerEditFactory(module);
  }

  /**
   * A null result from the module is rejected with NullPointerException.
   */
  public static IntentResolver<?> provideIntentKeyBarcodeScannerEdit(AppNavigationModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideIntentKeyBarcodeScannerEdit());
  }
}
