/*
 * Declares the one method a component uses to inject the onboarding template gallery activity.
 */
package com.telsavik.airtable.activity.onboarding;

public interface OnboardingTemplateGalleryActivity_GeneratedInjector {
  void injectOnboardingTemplateGalleryActivity(
      OnboardingTemplateGalleryActivity onboardingTemplateGalleryActivity);
}
