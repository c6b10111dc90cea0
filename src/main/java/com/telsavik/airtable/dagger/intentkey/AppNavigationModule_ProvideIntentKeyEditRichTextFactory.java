/*
 * Yields the resolver from AppNavigationModule.provideIntentKeyEditRichText for the stored module,
 * asking the module again each time get() runs.
 */
package com.telsavik.airtable.dagger.intentkey;

import com.telsavik.airtable.navigation.core.IntentResolver;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AppNavigationModule_ProvideIntentKeyEditRichTextFactory implements Factory<IntentResolver<?>> {
  private final AppNavigationModule module;

  public AppNavigationModule_ProvideIntentKeyEditRichTextFactory(AppNavigationModule module) {
    this.module = module;
  }

  @Override
  public IntentResolver<?> get() {
    return provideIntentKeyEditRichText(module);
  }

  public static AppNavigationModule_ProvideIntentKeyEditRichTextFactory create(AppNavigationModule module) {
    return new AppNavigationModule_ProvideIntentKeyEditRichTextFactory(module);
  }

  /**
   * Delegates to the module and raises NullPointerException if it returns null, so consumers can
   * rely on a non-null resolver.
   */
  public static IntentResolver<?> provideIntentKeyEditRichText(AppNavigationModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideIntentKeyEditRichText());
  }
}
