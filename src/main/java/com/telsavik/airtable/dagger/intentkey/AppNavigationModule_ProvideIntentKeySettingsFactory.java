/*
 * Hands Dagger the IntentResolver from AppNavigationModule.provideIntentKeySettings. get() passes
 * the held module to the static method, so each call reaches the module method afresh, with
 * nothing cached.
 */
package com.telsavik.airtable.dagger.intentkey;

import com.telsavik.airtable.navigation.core.IntentResolver;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Delegates to provideIntentKeySettings on the held module (written in the form dagger generates; the
 * shipped generated code lacked it).
 */
public final class AppNavigationModule_ProvideIntentKeySettingsFactory implements Factory<IntentResolver<?>> {
  private final AppNavigationModule module;

  public AppNavigationModule_ProvideIntentKeySettingsFactory(AppNavigationModule module) {
    this.module = module;
  }

  @Override
  public IntentResolver<?> get() {
    return provideIntentKeySettings(module);
  }

  public static AppNavigationModule_ProvideIntentKeySettingsFactory create(AppNavigationModule module) {
    return new AppNavigationModule_ProvideIntentKeySettingsFactory(module);
  }

  /**
   * checkNotNullFromProvides throws NullPointerException when the module returns null, so get()
   * never returns null.
   */
  public static IntentResolver<?> provideIntentKeySettings(AppNavigationModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideIntentKeySettings());
  }
}
