/*
 * Delivers the IntentResolver from AppNavigationModule.provideIntentKeyInterfacePageBundle. One
 * module is held for the factory's lifetime, and each get() makes a fresh call through the static
 * method below.
 */
package com.telsavik.airtable.dagger.intentkey;

import com.telsavik.airtable.navigation.core.IntentResolver;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AppNavigationModule_ProvideIntentKeyInterfacePageBundleFactory implements Factory<IntentResolver<?>> {
  private final AppNavigationModule module;

  public AppNavigationModule_ProvideIntentKeyInterfacePageBundleFactory(AppNavigationModule module) {
    this.module = module;
  }

  @Override
  public IntentResolver<?> get() {
    return provideIntentKeyInterfacePageBundle(module);
  }

  public static AppNavigationModule_ProvideIntentKeyInterfacePageBundleFactory create(
      AppNavigationModule module) {
    return new AppNavigationModule_ProvideIntentKeyInterfacePageBundleFactory(module);
  }

  /**
   * Both get() and direct callers pass through this method. A null resolver from the module is
   * turned into NullPointerException.
   */
  public static IntentResolver<?> provideIntentKeyInterfacePageBundle(AppNavigationModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideIntentKeyInterfacePageBundle());
  }
}
