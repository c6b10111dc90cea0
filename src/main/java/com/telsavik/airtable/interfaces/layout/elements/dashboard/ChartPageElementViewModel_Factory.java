/*
 * Supplies ChartPageElementViewModel instances to Dagger from two providers: a flat page-element
 * query-result use case and the application repository. get resolves both and passes them to
 * newInstance, which calls the constructor. create builds this factory from the two providers in
 * the same order.
 */
package com.telsavik.airtable.interfaces.layout.elements.dashboard;

import com.telsavik.airtable.lib.repositories.applications.ApplicationRepository;
import com.telsavik.airtable.lib.usecases.StreamFlatPageElementQueryResultUseCase;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class ChartPageElementViewModel_Factory implements Factory<ChartPageElementViewModel> {
  private final Provider<StreamFlatPageElementQueryResultUseCase> streamPageElementQueryResultProvider;

  private final Provider<ApplicationRepository> applicationRepositoryProvider;

  public ChartPageElementViewModel_Factory(
      Provider<StreamFlatPageElementQueryResultUseCase> streamPageElementQueryResultProvider,
      Provider<ApplicationRepository> applicationRepositoryProvider) {
    this.streamPageElementQueryResultProvider = streamPageElementQueryResultProvider;
    this.applicationRepositoryProvider = applicationRepositoryProvider;
  }

  @Override
  public ChartPageElementViewModel get() {
    // Both providers are resolved on every get, and each call yields a new view model; the
    // arguments go to the constructor in the order it declares.
    return newInstance(streamPageElementQueryResultProvider.get(), applicationRepositoryProvider.get());
  }

  public static ChartPageElementViewModel_Factory create(
      Provider<StreamFlatPageElementQueryResultUseCase> streamPageElementQueryResultProvider,
      Provider<ApplicationRepository> applicationRepositoryProvider) {
    return new ChartPageElementViewModel_Factory(streamPageElementQueryResultProvider, applicationRepositoryProvider);
  }

  /**
   * Lets a caller that already holds both dependencies build the view model without a
   * provider-backed factory.
   */
  public static ChartPageElementViewModel newInstance(
      StreamFlatPageElementQueryResultUseCase streamPageElementQueryResult,
      ApplicationRepository applicationRepository) {
    return new ChartPageElementViewModel(streamPageElementQueryResult, applicationRepository);
  }
}
