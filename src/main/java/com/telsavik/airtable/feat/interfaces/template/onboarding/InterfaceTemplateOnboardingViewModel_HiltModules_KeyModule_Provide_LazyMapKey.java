/*
 * Records, for KeyModule.provide, the view model's fully qualified name as a string key, together
 * with a field of the view model type that this class never assigns.
 */
package com.telsavik.airtable.feat.interfaces.template.onboarding;

public final class InterfaceTemplateOnboardingViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  public static String lazyClassKeyName = "com.telsavik.airtable.feat.interfaces.template.onboarding.InterfaceTemplateOnboardingViewModel";

  static InterfaceTemplateOnboardingViewModel keepFieldType;
}
