/*
 * Hands out the resolver from AppNavigationModule.provideIntentKeyInterfaceSharing. get() forwards
 * the stored module to the static method below on each request.
 */
package com.telsavik.airtable.dagger.intentkey;

import com.telsavik.airtable.navigation.core.IntentResolver;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AppNavigationModule_ProvideIntentKeyInterfaceSharingFactory implements Factory<IntentResolver<?>> {
  private final AppNavigationModule module;

  public AppNavigationModule_ProvideIntentKeyInterfaceSharingFactory(AppNavigationModule module) {
    this.module = module;
  }

  @Override
  public IntentResolver<?> get() {
    return provideIntentKeyInterfaceSharing(module);
  }

  public static AppNavigationModule_ProvideIntentKeyInterfaceSharingFactory create(
      AppNavigationModule module) {
    return new AppNavigationModule_ProvideIntentKeyInterfaceSharingFactory(module);
  }

  /**
   * Calls provideIntentKeyInterfaceSharing on the given module; a null result raises
   * NullPointerException instead of being returned.
   */
  public static IntentResolver<?> provideIntentKeyInterfaceSharing(AppNavigationModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideIntentKeyInterfaceSharing());
  }
}
