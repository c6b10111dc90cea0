/*
 * Declares one method through which a component injects an OnboardingTemplateGalleryActivity
 * instance.
 */
package com.telsavik.airtable.activity.onboarding.legacy;

public interface OnboardingTemplateGalleryActivity_GeneratedInjector {
  void injectOnboardingTemplateGalleryActivity(
      OnboardingTemplateGalleryActivity onboardingTemplateGalleryActivity);
}
