/*
 * Declares the single call through which an onboarding activity receives its injected members.
 */
package com.telsavik.airtable.feat.interfaces.template.onboarding;

public interface InterfaceTemplateOnboardingActivity_GeneratedInjector {
  void injectInterfaceTemplateOnboardingActivity(
      InterfaceTemplateOnboardingActivity interfaceTemplateOnboardingActivity);
}
