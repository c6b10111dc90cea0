/*
 * Supplies the IntentResolver bound by AppNavigationModule.provideIntentKeyApplication. get()
 * passes the stored module to the static provide method, which calls the module method again on
 * every request.
 */
package com.telsavik.airtable.dagger.intentkey;

import com.telsavik.airtable.navigation.core.IntentResolver;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AppNavigationModule_ProvideIntentKeyApplicationFactory implements Factory<IntentResolver<?>> {
  private final AppNavigationModule module;

  public AppNavigationModule_ProvideIntentKeyApplicationFactory(AppNavigationModule module) {
    this.module = module;
  }

  @Override
  public IntentResolver<?> get() {
    return provideIntentKeyApplication(module);
  }

  public static AppNavigationModule_ProvideIntentKeyApplicationFactory create(AppNavigationModule module) {
    return new AppNavigationModule_ProvideIntentKeyApplicationFactory(module);
  }

  /**
   * Fails with NullPointerException if the module method returns null, so callers never receive a
   * null resolver.
   */
  public static IntentResolver<?> provideIntentKeyApplication(AppNavigationModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideIntentKeyApplication());
  }
}
