/*
 * Turns AppNavigationModule.provideIntentKeyEditViewMetadataV2 into a factory over one stored
 * module. Each get() forwards to the static method below, which does the module call and the null
 * check.
 */
package com.telsavik.airtable.dagger.intentkey;

import com.telsavik.airtable.navigation.core.IntentResolver;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AppNavigationModule_ProvideIntentKeyEditViewMetadataV2Factory implements Factory<IntentResolver<?>> {
  private final AppNavigationModule module;

  public AppNavigationModule_ProvideIntentKeyEditViewMetadataV2Factory(AppNavigationModule module) {
    this.module = module;
  }

  @Override
  public IntentResolver<?> get() {
    return provideIntentKeyEditViewMetadataV2(module);
  }

  public static AppNavigationModule_ProvideIntentKeyEditViewMetadataV2Factory create(
      AppNavigationModule module) {
    return new AppNavigationModule_ProvideIntentKeyEditViewMetadataV2Factory(module);
  }

  /**
   * Callable on its own with any module instance. It throws NullPointerException when the module
   * returns null.
   */
  public static IntentResolver<?> provideIntentKeyEditViewMetadataV2(AppNavigationModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideIntentKeyEditViewMetadataV2());
  }
}
