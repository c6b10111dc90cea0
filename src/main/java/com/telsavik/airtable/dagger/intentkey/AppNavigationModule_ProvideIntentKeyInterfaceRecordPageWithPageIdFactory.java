/*
 * Yields the resolver from AppNavigationModule.provideIntentKeyInterfaceRecordPageWithPageId.
 * get() keeps no state beyond the module and repeats the module call each time, so any reuse of
 * instances is up to the module method.
 */
package com.telsavik.airtable.dagger.intentkey;

import com.telsavik.airtable.navigation.core.IntentResolver;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AppNavigationModule_ProvideIntentKeyInterfaceRecordPageWithPageIdFactory implements Factory<IntentResolver<?>> {
  private final AppNavigationModule module;

  public AppNavigationModule_ProvideIntentKeyInterfaceRecordPageWithPageIdFactory(
      AppNavigationModule module) {
    this.module = module;
  }

  @Override
  public IntentResolver<?> get() {
    return provideIntentKeyInterfaceRecordPageWithPageId(module);
  }

  public static AppNavigationModule_ProvideIntentKeyInterfaceRecordPageWithPageIdFactory create(
      AppNavigationModule module) {
    return new AppNavigationModule_ProvideIntentKeyInterfaceRecordPageWithPageIdFactory(module);
  }

  /**
   * Shared by get() and direct callers. It throws NullPointerException when the module returns
   * null.
   */
  public static IntentResolver<?> provideIntentKeyInterfaceRecordPageWithPageId(
      AppNavigationModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideIntentKeyInterfaceRecordPageWithPageId());
  }
}
