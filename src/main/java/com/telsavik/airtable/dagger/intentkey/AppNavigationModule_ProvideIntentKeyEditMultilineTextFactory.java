/*
 * Provides the IntentResolver from AppNavigationModule.provideIntentKeyEditMultilineText. get()
 * and the static provide method share one path, so both callers see the same null check and the
 * same module call.
 */
package com.telsavik.airtable.dagger.intentkey;

import com.telsavik.airtable.navigation.core.IntentResolver;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AppNavigationModule_ProvideIntentKeyEditMultilineTextFactory implements Factory<IntentResolver<?>> {
  private final AppNavigationModule module;

  public AppNavigationModule_ProvideIntentKeyEditMultilineTextFactory(AppNavigationModule module) {
    this.module = module;
  }

  @Override
  public IntentResolver<?> get() {
    return provideIntentKeyEditMultilineText(module);
  }

  public static AppNavigationModule_ProvideIntentKeyEditMultilineTextFactory create(
      AppNavigationModule module) {
    return new AppNavigationModule_ProvideIntentKeyEditMultilineTextFactory(module);
  }

  /**
   * A null from provideIntentKeyEditMultilineText ends in NullPointerException rather than a null
   * binding.
   */
  public static IntentResolver<?> provideIntentKeyEditMultilineText(AppNavigationModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideIntentKeyEditMultilineText());
  }
}
