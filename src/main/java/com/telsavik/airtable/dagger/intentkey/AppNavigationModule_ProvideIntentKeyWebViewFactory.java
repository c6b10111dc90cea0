/*
 * Hands Dagger the IntentResolver from AppNavigationModule.provideIntentKeyWebView. get() passes
 * the module stored by the constructor to the static method, so every get() calls the module
 * method again, uncached.
 */
package com.telsavik.airtable.dagger.intentkey;

import com.telsavik.airtable.navigation.core.IntentResolver;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Delegates to provideIntentKeyWebView on the held module (written in the form dagger generates; the
 * shipped generated code lacked it).
 */
public final class AppNavigationModule_ProvideIntentKeyWebViewFactory implements Factory<IntentResolver<?>> {
  private final AppNavigationModule module;

  public AppNavigationModule_ProvideIntentKeyWebViewFactory(AppNavigationModule module) {
    this.module = module;
  }

  @Override
  public IntentResolver<?> get() {
    return provideIntentKeyWebView(module);
  }

  public static AppNavigationModule_ProvideIntentKeyWebViewFactory create(AppNavigationModule module) {
    return new AppNavigationModule_ProvideIntentKeyWebViewFactory(module);
  }

  /**
   * checkNotNullFromProvides rejects a null result with a NullPointerException instead of
   * returning it.
   */
  public static IntentResolver<?> provideIntentKeyWebView(AppNavigationModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideIntentKeyWebView());
  }
}
