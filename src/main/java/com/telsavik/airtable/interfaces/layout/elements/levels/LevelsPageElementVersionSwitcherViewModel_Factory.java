/*
 * Creates LevelsPageElementVersionSwitcherViewModel for Dagger. The factory keeps a provider of
 * FeatureFlagDataProvider. Each call to get asks that provider for a value and passes it to
 * newInstance, which calls the view model constructor. create wraps a provider in a new factory,
 * and newInstance can be called on its own when a FeatureFlagDataProvider is already at hand.
 */
package com.telsavik.airtable.interfaces.layout.elements.levels;

import com.telsavik.airtable.model.lib.featureflag.FeatureFlagDataProvider;

import dagger.internal.Factory;
import dagger.internal.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast",
    "deprecation"
})
public final class LevelsPageElementVersionSwitcherViewModel_Factory implements Factory<LevelsPageElementVersionSwitcherViewModel> {
  private final Provider<FeatureFlagDataProvider> featureFlagDataProvider;

  public LevelsPageElementVersionSwitcherViewModel_Factory(
      Provider<FeatureFlagDataProvider> featureFlagDataProvider) {
    this.featureFlagDataProvider = featureFlagDataProvider;
  }

  @Override
  public LevelsPageElementVersionSwitcherViewModel get() {
    // The provider is asked again on every call, and newInstance always uses new, so each call
    // builds a separate view model.
    return newInstance(featureFlagDataProvider.get());
  }

  public static LevelsPageElementVersionSwitcherViewModel_Factory create(
      Provider<FeatureFlagDataProvider> featureFlagDataProvider) {
    return new LevelsPageElementVersionSwitcherViewModel_Factory(featureFlagDataProvider);
  }

  public static LevelsPageElementVersionSwitcherViewModel newInstance(
      FeatureFlagDataProvider featureFlagDataProvider) {
    return new LevelsPageElementVersionSwitcherViewModel(featureFlagDataProvider);
  }
}
