/*
 * Creates MultiSelectColumnTypeProvider instances for Dagger from five dependencies: the
 * application context, the choice-and-cell update use case, the premium feature check, the cell
 * value repository and Json. The factory keeps one provider per dependency. On get(), it resolves
 * all five and passes them to newInstance, which calls the constructor in the same parameter
 * order. create and the public constructor are equivalent ways to obtain the factory.
 */
package com.telsavik.airtable.type.provider;

import android.content.Context;

import com.telsavik.airtable.repositories.cellvalue.CellValueRepository;
import com.telsavik.airtable.usecases.CheckPremiumFeatureUseCase;
import com.telsavik.airtable.usecases.CreateChoiceAndUpdateCellInRowUseCase;

import dagger.internal.Factory;
import dagger.internal.Provider;

import kotlinx.serialization.json.Json;

public final class MultiSelectColumnTypeProvider_Factory implements Factory<MultiSelectColumnTypeProvider> {
  private final Provider<Context> applicationContextProvider;

  /**
   * Held as a Provider, so the use case object is fetched from its provider on each get(),
   * whatever scope that provider applies.
   */
  private final Provider<CreateChoiceAndUpdateCellInRowUseCase> createChoiceAndUpdateCellInRowProvider;

  private final Provider<CheckPremiumFeatureUseCase> checkPremiumFeatureProvider;

  private final Provider<CellValueRepository> cellValueRepositoryProvider;

  private final Provider<Json> jsonProvider;

  public MultiSelectColumnTypeProvider_Factory(Provider<Context> applicationContextProvider,
      Provider<CreateChoiceAndUpdateCellInRowUseCase> createChoiceAndUpdateCellInRowProvider,
      Provider<CheckPremiumFeatureUseCase> checkPremiumFeatureProvider,
      Provider<CellValueRepository> cellValueRepositoryProvider, Provider<Json> jsonProvider) {
    this.applicationContextProvider = applicationContextProvider;
    this.createChoiceAndUpdateCellInRowProvider = createChoiceAndUpdateCellInRowProvider;
    this.checkPremiumFeatureProvider = checkPremiumFeatureProvider;
    this.cellValueRepositoryProvider = cellValueRepositoryProvider;
    this.jsonProvider = jsonProvider;
  }

  @Override
  public MultiSelectColumnTypeProvider get() {
    // No result is cached. Each get() resolves the five providers in argument order and returns a
    // new object.
    return newInstance(applicationContextProvider.get(), createChoiceAndUpdateCellInRowProvider.get(), checkPremiumFeatureProvider.get(), cellValueRepositoryProvider.get(), jsonProvider.get());
  }

  public static MultiSelectColumnTypeProvider_Factory create(
      Provider<Context> applicationContextProvider,
      Provider<CreateChoiceAndUpdateCellInRowUseCase> createChoiceAndUpdateCellInRowProvider,
      Provider<CheckPremiumFeatureUseCase> checkPremiumFeatureProvider,
      Provider<CellValueRepository> cellValueRepositoryProvider, Provider<Json> jsonProvider) {
    return new MultiSelectColumnTypeProvider_Factory(applicationContextProvider, createChoiceAndUpdateCellInRowProvider, checkPremiumFeatureProvider, cellValueRepositoryProvider, jsonProvider);
  }

  /**
   * Direct construction path that skips the providers. The argument order must stay the same as in
   * get() and the constructor.
   */
  public static MultiSelectColumnTypeProvider newInstance(Context applicationContext,
      CreateChoiceAndUpdateCellInRowUseCase createChoiceAndUpdateCellInRowUseCase,
      CheckPremiumFeatureUseCase checkPremiumFeatureUseCase,
      CellValueRepository cellValueRepository, Json json) {
    return new MultiSelectColumnTypeProvider(applicationContext, createChoiceAndUpdateCellInRowUseCase, checkPremiumFeatureUseCase, cellValueRepository, json);
  }
}
