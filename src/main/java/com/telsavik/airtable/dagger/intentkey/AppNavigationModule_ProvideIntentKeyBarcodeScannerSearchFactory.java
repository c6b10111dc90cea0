/*
 * Serves the resolver that AppNavigationModule.provideIntentKeyBarcodeScannerSearch returns,
 * holding one module instance for all calls.
 */
package com.telsavik.airtable.dagger.intentkey;

import com.telsavik.airtable.navigation.core.IntentResolver;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AppNavigationModule_ProvideIntentKeyBarcodeScannerSearchFactory implements Factory<IntentResolver<?>> {
  private final AppNavigationModule module;

  public AppNavigationModule_ProvideIntentKeyBarcodeScannerSearchFactory(AppNavigationModule module) {
    this.module = module;
  }

  @Override
  public IntentResolver<?> get() {
    return provideIntentKeyBarcodeScannerSearch(module);
  }

  public static AppNavigationModule_ProvideIntentKeyBarcodeScannerSearchFactory create(
      AppNavigationModule module) {
    return new AppNavigationModule_ProvideIntentKeyBarcodeScannerSearchFactory(module);
  }

  /**
   * Takes the module directly, so it can be used without a factory instance; get() is just this
   * call with the stored module. A null return raises NullPointerException instead of reaching the
   * caller.
   */
  public static IntentResolver<?> provideIntentKeyBarcodeScannerSearch(AppNavigationModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideIntentKeyBarcodeScannerSearch());
  }
}
