/*
 * Supplies CreateFeaturedTemplateListUseCase instances to Dagger by taking a
 * FeatureFlagDataProvider and a MobileSessionManager from two providers and passing them to the
 * use case constructor through newInstance. The providers are fixed when the factory is made and
 * nothing is cached, so every get() builds a new use case.
 */
package com.telsavik.airtable.activity.homescreen.services;

import com.telsavik.airtable.model.lib.featureflag.FeatureFlagDataProvider;
import com.telsavik.airtable.usersession.MobileSessionManager;

import dagger.internal.Factory;
import dagger.internal.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class CreateFeaturedTemplateListUseCase_Factory implements Factory<CreateFeaturedTemplateListUseCase> {
  // Holds a Provider of the flag data provider, not the data provider itself, and it is queried
  // again on each get().
  private final Provider<FeatureFlagDataProvider> featureFlagDataProvider;

  private final Provider<MobileSessionManager> sessionManagerProvider;

  public CreateFeaturedTemplateListUseCase_Factory(
      Provider<FeatureFlagDataProvider> featureFlagDataProvider,
      Provider<MobileSessionManager> sessionManagerProvider) {
    this.featureFlagDataProvider = featureFlagDataProvider;
    this.sessionManagerProvider = sessionManagerProvider;
  }

  @Override
  public CreateFeaturedTemplateListUseCase get() {
    // Java evaluates arguments left to right, so the flag provider is asked first; if it throws,
    // the session provider is never called and no use case is built.
    return newInstance(featureFlagDataProvider.get(), sessionManagerProvider.get());
  }

  public static CreateFeaturedTemplateListUseCase_Factory create(
      Provider<FeatureFlagDataProvider> featureFlagDataProvider,
      Provider<MobileSessionManager> sessionManagerProvider) {
    return new CreateFeaturedTemplateListUseCase_Factory(featureFlagDataProvider, sessionManagerProvider);
  }

  public static CreateFeaturedTemplateListUseCase newInstance(
      FeatureFlagDataProvider featureFlagDataProvider, MobileSessionManager sessionManager) {
    return new CreateFeaturedTemplateListUseCase(featureFlagDataProvider, sessionManager);
  }
}
