/*
 * Hands Dagger the IntentResolver that AppNavigationModule.provideIntentKeyTableViewSwitcher
 * builds. get() forwards the held module to the static method, and create() only wraps the
 * constructor. Each get() calls the module method again.
 */
package com.telsavik.airtable.dagger.intentkey;

import com.telsavik.airtable.navigation.core.IntentResolver;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Delegates to provideIntentKeyTableViewSwitcher on the held module (written in the form dagger generates; the
 * shipped generated code lacked it).
 */
public final class AppNavigationModule_ProvideIntentKeyTableViewSwitcherFactory implements Factory<IntentResolver<?>> {
  private final AppNavigationModule module;

  public AppNavigationModule_ProvideIntentKeyTableViewSwitcherFactory(AppNavigationModule module) {
    this.module = module;
  }

  @Override
  public IntentResolver<?> get() {
    return provideIntentKeyTableViewSwitcher(module);
  }

  public static AppNavigationModule_ProvideIntentKeyTableViewSwitcherFactory create(AppNavigationModule module) {
    return new AppNavigationModule_ProvideIntentKeyTableViewSwitcherFactory(module);
  }

  /**
   * A null from the module method becomes a NullPointerException via checkNotNullFromProvides
   * rather than being handed on.
   */
  public static IntentResolver<?> provideIntentKeyTableViewSwitcher(AppNavigationModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideIntentKeyTableViewSwitcher());
  }
}
