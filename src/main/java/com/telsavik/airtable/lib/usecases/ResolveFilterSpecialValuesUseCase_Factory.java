/*
 * Supplies ResolveFilterSpecialValuesUseCase objects to Dagger. Its only dependency is a
 * ResolveSpecialValueForJsonObjectUseCase, which get resolves and forwards through newInstance.
 * This ties the filter resolver to the JSON object resolver built by
 * ResolveSpecialValueForJsonObjectUseCase_Factory.
 */
package com.telsavik.airtable.lib.usecases;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class ResolveFilterSpecialValuesUseCase_Factory implements Factory<ResolveFilterSpecialValuesUseCase> {
  private final Provider<ResolveSpecialValueForJsonObjectUseCase> resolveSpecialValueForJsonObjectProvider;

  public ResolveFilterSpecialValuesUseCase_Factory(
      Provider<ResolveSpecialValueForJsonObjectUseCase> resolveSpecialValueForJsonObjectProvider) {
    this.resolveSpecialValueForJsonObjectProvider = resolveSpecialValueForJsonObjectProvider;
  }

  @Override
  public ResolveFilterSpecialValuesUseCase get() {
    // Resolves the JSON object resolver on every call. Whether that resolver is shared with other
    // use cases depends on its binding.
    return newInstance(resolveSpecialValueForJsonObjectProvider.get());
  }

  public static ResolveFilterSpecialValuesUseCase_Factory create(
      Provider<ResolveSpecialValueForJsonObjectUseCase> resolveSpecialValueForJsonObjectProvider) {
    return new ResolveFilterSpecialValuesUseCase_Factory(resolveSpecialValueForJsonObjectProvider);
  }

  public static ResolveFilterSpecialValuesUseCase newInstance(
      ResolveSpecialValueForJsonObjectUseCase resolveSpecialValueForJsonObjectUseCase) {
    return new ResolveFilterSpecialValuesUseCase(resolveSpecialValueForJsonObjectUseCase);
  }
}
