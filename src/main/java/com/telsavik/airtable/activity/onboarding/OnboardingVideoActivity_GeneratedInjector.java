/*
 * Defines the single call that Hilt_OnboardingVideoActivity's inject makes on the component, once
 * per activity.
 */
package com.telsavik.airtable.activity.onboarding;

/**
 * Entry point Hilt's component implements to inject an OnboardingVideoActivity.
 */
public interface OnboardingVideoActivity_GeneratedInjector {
  void injectOnboardingVideoActivity(OnboardingVideoActivity activity);
}
