/*
 * Supplies an EvaluatePageElementFilterUseCase by wrapping one EvaluateFilterListUseCase provider.
 * get() resolves that provider on each call and forwards the value to newInstance, which calls the
 * constructor.
 */
package com.telsavik.airtable.lib.usecases.summaryfunctions;

import com.telsavik.airtable.lib.usecases.EvaluateFilterListUseCase;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class EvaluatePageElementFilterUseCase_Factory implements Factory<EvaluatePageElementFilterUseCase> {
  private final Provider<EvaluateFilterListUseCase> evaluateFilterListProvider;

  public EvaluatePageElementFilterUseCase_Factory(
      Provider<EvaluateFilterListUseCase> evaluateFilterListProvider) {
    this.evaluateFilterListProvider = evaluateFilterListProvider;
  }

  @Override
  public EvaluatePageElementFilterUseCase get() {
    // The filter-list dependency is fetched here rather than in the constructor, so building the
    // factory never triggers its creation.
    return newInstance(evaluateFilterListProvider.get());
  }

  public static EvaluatePageElementFilterUseCase_Factory create(
      Provider<EvaluateFilterListUseCase> evaluateFilterListProvider) {
    return new EvaluatePageElementFilterUseCase_Factory(evaluateFilterListProvider);
  }

  public static EvaluatePageElementFilterUseCase newInstance(
      EvaluateFilterListUseCase evaluateFilterListUseCase) {
    return new EvaluatePageElementFilterUseCase(evaluateFilterListUseCase);
  }
}
