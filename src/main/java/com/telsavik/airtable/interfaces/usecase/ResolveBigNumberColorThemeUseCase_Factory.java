/*
 * Supplies ResolveBigNumberColorThemeUseCase instances, each built around an
 * EvaluateStaticValueColorConfigFilterSetUseCase taken from the stored provider at get time.
 */
package com.telsavik.airtable.interfaces.usecase;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class ResolveBigNumberColorThemeUseCase_Factory implements Factory<ResolveBigNumberColorThemeUseCase> {
  /**
   * EvaluateStaticValueColorConfigFilterSetUseCase_Factory.create() fits this type. With it, every
   * get here pairs a new theme use case with a new filter-set evaluator.
   */
  private final Provider<EvaluateStaticValueColorConfigFilterSetUseCase> evaluateFilterSetProvider;

  public ResolveBigNumberColorThemeUseCase_Factory(
      Provider<EvaluateStaticValueColorConfigFilterSetUseCase> evaluateFilterSetProvider) {
    this.evaluateFilterSetProvider = evaluateFilterSetProvider;
  }

  @Override
  public ResolveBigNumberColorThemeUseCase get() {
    return newInstance(evaluateFilterSetProvider.get());
  }

  public static ResolveBigNumberColorThemeUseCase_Factory create(
      Provider<EvaluateStaticValueColorConfigFilterSetUseCase> evaluateFilterSetProvider) {
    return new ResolveBigNumberColorThemeUseCase_Factory(evaluateFilterSetProvider);
  }

  public static ResolveBigNumberColorThemeUseCase newInstance(
      EvaluateStaticValueColorConfigFilterSetUseCase evaluateFilterSet) {
    return new ResolveBigNumberColorThemeUseCase(evaluateFilterSet);
  }
}
