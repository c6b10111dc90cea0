/*
 * Wraps an AppNavigationModule and yields its provideIntentKeyDeeplink resolver on each get(),
 * with no caching of its own.
 */
package com.telsavik.airtable.dagger.intentkey;

import com.telsavik.airtable.navigation.core.IntentResolver;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AppNavigationModule_ProvideIntentKeyDeeplinkFactory implements Factory<IntentResolver<?>> {
  private final AppNavigationModule module;

  public AppNavigationModule_ProvideIntentKeyDeeplinkFactory(AppNavigationModule module) {
    this.module = module;
  }

  @Override
  public IntentResolver<?> get() {
    return provideIntentKeyDeeplink(module);
  }

  public static AppNavigationModule_ProvideIntentKeyDeeplinkFactory create(AppNavigationModule module) {
    return new AppNavigationModule_ProvideIntentKeyDeeplinkFactory(module);
  }

  /**
   * The module's result is checked for null, and NullPointerException is thrown when it is
   * missing, so a null binding never escapes.
   */
  public static IntentResolver<?> provideIntentKeyDeeplink(AppNavigationModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideIntentKeyDeeplink());
  }
}
