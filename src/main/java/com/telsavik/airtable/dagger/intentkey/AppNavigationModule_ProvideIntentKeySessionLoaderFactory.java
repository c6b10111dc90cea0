/*
 * Hands Dagger the IntentResolver from AppNavigationModule.provideIntentKeySessionLoader. get()
 * forwards the held module to the static method, so every get() invokes the module method again,
 * with no caching here.
 */
package com.telsavik.airtable.dagger.intentkey;

import com.telsavik.airtable.navigation.core.IntentResolver;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Delegates to provideIntentKeySessionLoader on the held module (written in the form dagger generates; the
 * shipped generated code lacked it).
 */
public final class AppNavigationModule_ProvideIntentKeySessionLoaderFactory implements Factory<IntentResolver<?>> {
  private final AppNavigationModule module;

  public AppNavigationModule_ProvideIntentKeySessionLoaderFactory(AppNavigationModule module) {
    this.module = module;
  }

  @Override
  public IntentResolver<?> get() {
    return provideIntentKeySessionLoader(module);
  }

  public static AppNavigationModule_ProvideIntentKeySessionLoaderFactory create(AppNavigationModule module) {
    return new AppNavigationModule_ProvideIntentKeySessionLoaderFactory(module);
  }

  /**
   * A null result is rejected with a NullPointerException by checkNotNullFromProvides instead of
   * entering the graph.
   */
  public static IntentResolver<?> provideIntentKeySessionLoader(AppNavigationModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideIntentKeySessionLoader());
  }
}
