/*
 * Hands Dagger the IntentResolver from AppNavigationModule.provideIntentKeyLogin. get() passes the
 * held module to the static method, so every get() calls the module method again, with no caching
 * here.
 */
package com.telsavik.airtable.dagger.intentkey;

import com.telsavik.airtable.navigation.core.IntentResolver;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Delegates to provideIntentKeyLogin on the held module (written in the form dagger generates; the
 * shipped generated code lacked it).
 */
public final class AppNavigationModule_ProvideIntentKeyLoginFactory implements Factory<IntentResolver<?>> {
  private final AppNavigationModule module;

  public AppNavigationModule_ProvideIntentKeyLoginFactory(AppNavigationModule module) {
    this.module = module;
  }

  @Override
  public IntentResolver<?> get() {
    return provideIntentKeyLogin(module);
  }

  public static AppNavigationModule_ProvideIntentKeyLoginFactory create(AppNavigationModule module) {
    return new AppNavigationModule_ProvideIntentKeyLoginFactory(module);
  }

  /**
   * A null result is turned into a NullPointerException by checkNotNullFromProvides instead of
   * being returned.
   */
  public static IntentResolver<?> provideIntentKeyLogin(AppNavigationModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideIntentKeyLogin());
  }
}
