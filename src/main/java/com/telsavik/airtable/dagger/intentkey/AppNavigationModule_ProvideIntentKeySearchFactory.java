/*
 * Hands Dagger the IntentResolver from AppNavigationModule.provideIntentKeySearch. get() passes
 * the module stored at construction to the static method, which runs the module method anew on
 * each call.
 */
package com.telsavik.airtable.dagger.intentkey;

import com.telsavik.airtable.navigation.core.IntentResolver;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Delegates to provideIntentKeySearch on the held module (written in the form dagger generates; the
 * shipped generated code lacked it).
 */
public final class AppNavigationModule_ProvideIntentKeySearchFactory implements Factory<IntentResolver<?>> {
  private final AppNavigationModule module;

  public AppNavigationModule_ProvideIntentKeySearchFactory(AppNavigationModule module) {
    this.module = module;
  }

  @Override
  public IntentResolver<?> get() {
    return provideIntentKeySearch(module);
  }

  public static AppNavigationModule_ProvideIntentKeySearchFactory create(AppNavigationModule module) {
    return new AppNavigationModule_ProvideIntentKeySearchFactory(module);
  }

  /**
   * checkNotNullFromProvides throws NullPointerException if the module returns null, so get()
   * never yields null.
   */
  public static IntentResolver<?> provideIntentKeySearch(AppNavigationModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideIntentKeySearch());
  }
}
