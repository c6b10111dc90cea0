/*
 * Supplies the row-activity IntentResolver to the navigation graph. get() calls
 * provideIntentKeyRowActivity on the module passed at construction and turns a null return into a
 * NullPointerException.
 */
package com.telsavik.airtable.dagger.intentkey;

import com.telsavik.airtable.navigation.core.IntentResolver;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AppNavigationModule_ProvideIntentKeyRowActivityFactory implements Factory<IntentResolver<?>> {
  /**
   * The module instance is held directly and invoked on every get(); no result is cached.
   */
  private final AppNavigationModule module;

  public AppNavigationModule_ProvideIntentKeyRowActivityFactory(AppNavigationModule module) {
    this.module = module;
  }

  @Override
  public IntentResolver<?> get() {
    return provideIntentKeyRowActivity(module);
  }

  public static AppNavigationModule_ProvideIntentKeyRowActivityFactory create(
      AppNavigationModule module) {
    return new AppNavigationModule_ProvideIntentKeyRowActivityFactory(module);
  }

  public static IntentResolver<?> provideIntentKeyRowActivity(AppNavigationModule module) {
    return Preconditions.checkNotNullFromProvides(module.provideIntentKeyRowActivity());
  }
}
