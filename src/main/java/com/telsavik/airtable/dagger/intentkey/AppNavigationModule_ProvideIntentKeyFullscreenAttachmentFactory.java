/*
 * Factory over one AppNavigationModule for the provideIntentKeyFullscreenAttachment resolver.
 * get() holds no logic beyond forwarding the stored module to the static provide method.
 */
package com.telsavik.airtable.dagger.intentkey;

import com.telsavik.airtable.navigation.core.IntentResolver;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AppNavigationModule_ProvideIntentKeyFullscreenAttachmentFactory implements Factory<IntentResolver<?>> {
  private final AppNavigationModule module;

  public AppNavigationModule_ProvideIntentKeyFullscreenAttachmentFactory(AppNavigationModule module) {
    this.module = module;
  }

  @Override
  public IntentResolver<?> get() {
    return provideIntentKeyFullscreenAttachment(module);
  }

  public static AppNavigationModule_ProvideIntentKeyFullscreenAttachmentFactory create(
      AppNavigationModule module) {
    return new AppNavigationModule_ProvideIntentKeyFullscreenAttachmentFactory(module);
  }

  /**
   * Calls the module each time and throws NullPointerException on a null result, so a missing
   * resolver surfaces here rather than later at the caller.
   */
  public static IntentResolver<?> provideIntentKeyFullscreenAttachment(AppNavigationModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideIntentKeyFullscreenAttachment());
  }
}
