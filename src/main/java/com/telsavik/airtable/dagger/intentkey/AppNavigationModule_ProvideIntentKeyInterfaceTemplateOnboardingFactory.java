/*
 * Hands Dagger the IntentResolver that
 * AppNavigationModule.provideIntentKeyInterfaceTemplateOnboarding builds. get() passes the module
 * held since construction to the static method. Nothing is cached, so each get() calls the module
 * method again.
 */
package com.telsavik.airtable.dagger.intentkey;

import com.telsavik.airtable.navigation.core.IntentResolver;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Delegates to provideIntentKeyInterfaceTemplateOnboarding on the held module (written in the form dagger generates; the
 * shipped generated code lacked it).
 */
public final class AppNavigationModule_ProvideIntentKeyInterfaceTemplateOnboardingFactory implements Factory<IntentResolver<?>> {
  private final AppNavigationModule module;

  public AppNavigationModule_ProvideIntentKeyInterfaceTemplateOnboardingFactory(AppNavigationModule module) {
    this.module = module;
  }

  @Override
  public IntentResolver<?> get() {
    return provideIntentKeyInterfaceTemplateOnboarding(module);
  }

  public static AppNavigationModule_ProvideIntentKeyInterfaceTemplateOnboardingFactory create(AppNavigationModule module) {
    return new AppNavigationModule_ProvideIntentKeyInterfaceTemplateOnboardingFactory(module);
  }

  /**
   * A null from the module method becomes a NullPointerException in checkNotNullFromProvides, so
   * callers of get() never receive null.
   */
  public static IntentResolver<?> provideIntentKeyInterfaceTemplateOnboarding(AppNavigationModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideIntentKeyInterfaceTemplateOnboarding());
  }
}
