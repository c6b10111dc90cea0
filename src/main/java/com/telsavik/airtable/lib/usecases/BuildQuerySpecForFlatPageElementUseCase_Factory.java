/*
 * Supplies BuildQuerySpecForFlatPageElementUseCase objects to a Dagger object graph. It keeps one
 * provider for each of the four dependencies of the use case. create wraps those providers in a
 * factory. get pulls one value from each provider and passes them to newInstance, which is the
 * only place the use case constructor is called. The factory holds nothing but its final provider
 * fields, so each get builds a new use case. Whether the injected dependencies are shared between
 * calls depends on how their providers are bound.
 */
package com.telsavik.airtable.lib.usecases;

import com.telsavik.airtable.model.lib.featureflag.FeatureFlagDataProvider;

import dagger.internal.Factory;
import dagger.internal.Provider;

import kotlinx.serialization.json.Json;

public final class BuildQuerySpecForFlatPageElementUseCase_Factory implements Factory<BuildQuerySpecForFlatPageElementUseCase> {
  private final Provider<ResolveFilterSpecialValuesUseCase> resolveFilterSpecialValuesProvider;

  /**
   * The same use case type is also the sole dependency of ResolveFilterSpecialValuesUseCase. The
   * built object can therefore reach it both directly and through the resolver from the field
   * above.
   */
  private final Provider<ResolveSpecialValueForJsonObjectUseCase> resolveSpecialValueForJsonObjectProvider;

  private final Provider<Json> jsonProvider;

  private final Provider<FeatureFlagDataProvider> featureFlagDataProvider;

  public BuildQuerySpecForFlatPageElementUseCase_Factory(
      Provider<ResolveFilterSpecialValuesUseCase> resolveFilterSpecialValuesProvider,
      Provider<ResolveSpecialValueForJsonObjectUseCase> resolveSpecialValueForJsonObjectProvider,
      Provider<Json> jsonProvider, Provider<FeatureFlagDataProvider> featureFlagDataProvider) {
    this.resolveFilterSpecialValuesProvider = resolveFilterSpecialValuesProvider;
    this.resolveSpecialValueForJsonObjectProvider = resolveSpecialValueForJsonObjectProvider;
    this.jsonProvider = jsonProvider;
    this.featureFlagDataProvider = featureFlagDataProvider;
  }

  @Override
  public BuildQuerySpecForFlatPageElementUseCase get() {
    // The providers are resolved left to right in the order newInstance expects. Any change to the
    // use case constructor must be mirrored here and in newInstance.
    return newInstance(resolveFilterSpecialValuesProvider.get(), resolveSpecialValueForJsonObjectProvider.get(), jsonProvider.get(), featureFlagDataProvider.get());
  }

  public static BuildQuerySpecForFlatPageElementUseCase_Factory create(
      Provider<ResolveFilterSpecialValuesUseCase> resolveFilterSpecialValuesProvider,
      Provider<ResolveSpecialValueForJsonObjectUseCase> resolveSpecialValueForJsonObjectProvider,
      Provider<Json> jsonProvider, Provider<FeatureFlagDataProvider> featureFlagDataProvider) {
    return new BuildQuerySpecForFlatPageElementUseCase_Factory(resolveFilterSpecialValuesProvider, resolveSpecialValueForJsonObjectProvider, jsonProvider, featureFlagDataProvider);
  }

  /**
   * Static so callers that already hold resolved dependencies can build the use case without
   * creating a factory or any providers.
   */
  public static BuildQuerySpecForFlatPageElementUseCase newInstance(
      ResolveFilterSpecialValuesUseCase resolveFilterSpecialValuesUseCase,
      ResolveSpecialValueForJsonObjectUseCase resolveSpecialValueForJsonObjectUseCase, Json json,
      FeatureFlagDataProvider featureFlagDataProvider) {
    return new BuildQuerySpecForFlatPageElementUseCase(resolveFilterSpecialValuesUseCase, resolveSpecialValueForJsonObjectUseCase, json, featureFlagDataProvider);
  }
}
