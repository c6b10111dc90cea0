/*
 * Hands Dagger the IntentResolver from AppNavigationModule.provideIntentKeyLogout. get() passes
 * the module stored by the constructor to the static method, so each get() invokes the module
 * method afresh.
 */
package com.telsavik.airtable.dagger.intentkey;

import com.telsavik.airtable.navigation.core.IntentResolver;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Delegates to provideIntentKeyLogout on the held module (written in the form dagger generates; the
 * shipped generated code lacked it).
 */
public final class AppNavigationModule_ProvideIntentKeyLogoutFactory implements Factory<IntentResolver<?>> {
  private final AppNavigationModule module;

  public AppNavigationModule_ProvideIntentKeyLogoutFactory(AppNavigationModule module) {
    this.module = module;
  }

  @Override
  public IntentResolver<?> get() {
    return provideIntentKeyLogout(module);
  }

  public static AppNavigationModule_ProvideIntentKeyLogoutFactory create(AppNavigationModule module) {
    return new AppNavigationModule_ProvideIntentKeyLogoutFactory(module);
  }

  /**
   * checkNotNullFromProvides rejects a null result with a NullPointerException, so get() never
   * returns null.
   */
  public static IntentResolver<?> provideIntentKeyLogout(AppNavigationModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideIntentKeyLogout());
  }
}
