/*
 * Gives out the resolver from AppNavigationModule.provideIntentKeyInterfacePage, forwarding every
 * get() to the static method with the stored module and caching nothing itself.
 */
package com.telsavik.airtable.dagger.intentkey;

import com.telsavik.airtable.navigation.core.IntentResolver;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AppNavigationModule_ProvideIntentKeyInterfacePageFactory implements Factory<IntentResolver<?>> {
  private final AppNavigationModule module;

  public AppNavigationModule_ProvideIntentKeyInterfacePageFactory(AppNavigationModule module) {
    this.module = module;
  }

  @Override
  public IntentResolver<?> get() {
    return provideIntentKeyInterfacePage(module);
  }

  public static AppNavigationModule_ProvideIntentKeyInterfacePageFactory create(
      AppNavigationModule module) {
    return new AppNavigationModule_ProvideIntentKeyInterfacePageFactory(module);
  }

  /**
   * A null return from provideIntentKeyInterfacePage raises NullPointerException.
   */
  public static IntentResolver<?> provideIntentKeyInterfacePage(AppNavigationModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideIntentKeyInterfacePage());
  }
}
