/*
 * Exposes KeyModule.provide() as a Factory<Boolean>, boxing its result, which is always true, for
 * the onboarding view model's key-set entry.
 */
package com.telsavik.airtable.feat.interfaces.template.onboarding;

import dagger.internal.Factory;

public final class InterfaceTemplateOnboardingViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static InterfaceTemplateOnboardingViewModel_HiltModules_KeyModule_ProvideFactory create(
      ) {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return InterfaceTemplateOnboardingViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * Holder idiom: the single factory instance is built when create() first touches this class, and
   * JVM class initialization makes that happen only once.
   */
  private static final class InstanceHolder {
    static final InterfaceTemplateOnboardingViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new InterfaceTemplateOnboardingViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
