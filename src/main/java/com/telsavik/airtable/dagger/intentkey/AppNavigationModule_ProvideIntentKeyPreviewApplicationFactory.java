/*
 * Hands Dagger the IntentResolver from AppNavigationModule.provideIntentKeyPreviewApplication.
 * get() passes the held module to the static method, so each call reaches the module method again,
 * with no caching in this class.
 */
package com.telsavik.airtable.dagger.intentkey;

import com.telsavik.airtable.navigation.core.IntentResolver;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Delegates to provideIntentKeyPreviewApplication on the held module (written in the form dagger generates; the
 * shipped generated code lacked it).
 */
public final class AppNavigationModule_ProvideIntentKeyPreviewApplicationFactory implements Factory<IntentResolver<?>> {
  private final AppNavigationModule module;

  public AppNavigationModule_ProvideIntentKeyPreviewApplicationFactory(AppNavigationModule module) {
    this.module = module;
  }

  @Override
  public IntentResolver<?> get() {
    return provideIntentKeyPreviewApplication(module);
  }

  public static AppNavigationModule_ProvideIntentKeyPreviewApplicationFactory create(AppNavigationModule module) {
    return new AppNavigationModule_ProvideIntentKeyPreviewApplicationFactory(module);
  }

  /**
   * checkNotNullFromProvides throws NullPointerException on a null result, so the graph never
   * receives null from this binding.
   */
  public static IntentResolver<?> provideIntentKeyPreviewApplication(AppNavigationModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideIntentKeyPreviewApplication());
  }
}
