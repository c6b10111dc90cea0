/*
 * Supplies the resolver from AppNavigationModule.provideIntentKeyHome, calling the stored module
 * each time get() runs.
 */
package com.telsavik.airtable.dagger.intentkey;

import com.telsavik.airtable.navigation.core.IntentResolver;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AppNavigationModule_ProvideIntentKeyHomeFactory implements Factory<IntentResolver<?>> {
  private final AppNavigationModule module;

  public AppNavigationModule_ProvideIntentKeyHomeFactory(AppNavigationModule module) {
    this.module = module;
  }

  @Override
  public IntentResolver<?> get() {
    return provideIntentKeyHome(module);
  }

  public static AppNavigationModule_ProvideIntentKeyHomeFactory create(AppNavigationModule module) {
    return new AppNavigationModule_ProvideIntentKeyHomeFactory(module);
  }

  /**
   * Throws NullPointerException if provideIntentKeyHome returns null, so a missing resolver fails
   * here.
   */
  public static IntentResolver<?> provideIntentKeyHome(AppNavigationModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideIntentKeyHome());
  }
}
