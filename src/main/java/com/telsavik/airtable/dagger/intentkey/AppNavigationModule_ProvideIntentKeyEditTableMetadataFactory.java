/*
 * Exposes AppNavigationModule.provideIntentKeyEditTableMetadata as a factory. The module is fixed
 * at construction, and every get() asks it for a resolver afresh, so whether instances repeat
 * depends on the module method.
 */
package com.telsavik.airtable.dagger.intentkey;

import com.telsavik.airtable.navigation.core.IntentResolver;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AppNavigationModule_ProvideIntentKeyEditTableMetadataFactory implements Factory<IntentResolver<?>> {
  private final AppNavigationModule module;

  public AppNavigationModule_ProvideIntentKeyEditTableMetadataFactory(AppNavigationModule module) {
    this.module = module;
  }

  @Override
  public IntentResolver<?> get() {
    return provideIntentKeyEditTableMetadata(module);
  }

  public static AppNavigationModule_ProvideIntentKeyEditTableMetadataFactory create(
      AppNavigationModule module) {
    return new AppNavigationModule_ProvideIntentKeyEditTableMetadataFactory(module);
  }

  /**
   * A null return from the module becomes a NullPointerException here.
   */
  public static IntentResolver<?> provideIntentKeyEditTableMetadata(AppNavigationModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideIntentKeyEditTableMetadata());
  }
}
