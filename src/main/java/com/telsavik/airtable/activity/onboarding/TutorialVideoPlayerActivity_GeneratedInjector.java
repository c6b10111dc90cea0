/*
 * Its one method is what Hilt_TutorialVideoPlayerActivity's inject calls on the component, after
 * casting it to this type.
 */
package com.telsavik.airtable.activity.onboarding;

/**
 * Entry point Hilt's component implements to inject an TutorialVideoPlayerActivity.
 */
public interface TutorialVideoPlayerActivity_GeneratedInjector {
  void injectTutorialVideoPlayerActivity(TutorialVideoPlayerActivity activity);
}
