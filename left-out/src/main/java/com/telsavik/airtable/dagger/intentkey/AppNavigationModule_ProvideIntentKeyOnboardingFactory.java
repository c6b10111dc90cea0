/*
 * Supplies the navigation graph with the onboarding IntentResolver. Each get() call asks the
 * stored AppNavigationModule for the resolver. A null result becomes a NullPointerException.
 */
package com.telsavik.airtable.dagger.intentkey;

import com.telsavik.airtable.navigation.core.IntentResolver;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AppNavigationModule_ProvideIntentKeyOnboardingFactory implements Factory<IntentResolver<?>> {
  private final AppNavigationModule module;

  public AppNavigationModule_ProvideIntentKeyOnboardingFactory(AppNavigationModule module) {
    this.module = module;
  }

  @Override
  public IntentResolver<?> get() {
    return provideIntentKeyOnboarding(module);
  }

  public static AppNavigationModule_ProvideIntentKeyOnboardingFactory create(
      AppNavigationModule module) {
    return new AppNavigationModule_ProvideIntentKeyOnboardingFactory(module);
  }

  /**
   * Static, so the resolver can be obtained without a factory instance; get() routes through it.
   */
  public static IntentResolver<?> provideIntentKeyOnboarding(AppNavigationModule module) {
    return Preconditions.checkNotNullFromProvides(module.provideIntentKeyOnboarding());
  }
}
