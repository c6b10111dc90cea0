/*
 * Builds SingleSelectColumnTypeProvider instances for Dagger from five injected providers: the
 * application Context, the Json serializer, the premium-feature check, the use case that creates a
 * choice and updates a row cell, and the cell value repository. create wraps the providers in a
 * factory. get pulls one value from each provider and hands them to newInstance. newInstance calls
 * the constructor directly, so code that already holds the dependencies can skip the providers.
 */
package com.telsavik.airtable.type.provider;

import android.content.Context;

import com.telsavik.airtable.repositories.cellvalue.CellValueRepository;
import com.telsavik.airtable.usecases.CheckPremiumFeatureUseCase;
import com.telsavik.airtable.usecases.CreateChoiceAndUpdateCellInRowUseCase;

import dagger.internal.Factory;
import dagger.internal.Provider;

import kotlinx.serialization.json.Json;

public final class SingleSelectColumnTypeProvider_Factory implements Factory<SingleSelectColumnTypeProvider> {
  /**
   * Providers are held rather than values, so each dependency is resolved only when get runs, not
   * when the factory is built.
   */
  private final Provider<Context> applicationContextProvider;

  private final Provider<Json> jsonProvider;

  private final Provider<CheckPremiumFeatureUseCase> checkPremiumFeatureProvider;

  private final Provider<CreateChoiceAndUpdateCellInRowUseCase> createChoiceAndUpdateCellInRowProvider;

  private final Provider<CellValueRepository> cellValueRepositoryProvider;

  public SingleSelectColumnTypeProvider_Factory(Provider<Context> applicationContextProvider,
      Provider<Json> jsonProvider, Provider<CheckPremiumFeatureUseCase> checkPremiumFeatureProvider,
      Provider<CreateChoiceAndUpdateCellInRowUseCase> createChoiceAndUpdateCellInRowProvider,
      Provider<CellValueRepository> cellValueRepositoryProvider) {
    this.applicationContextProvider = applicationContextProvider;
    this.jsonProvider = jsonProvider;
    this.checkPremiumFeatureProvider = checkPremiumFeatureProvider;
    this.createChoiceAndUpdateCellInRowProvider = createChoiceAndUpdateCellInRowProvider;
    this.cellValueRepositoryProvider = cellValueRepositoryProvider;
  }

  @Override
  public SingleSelectColumnTypeProvider get() {
    // Each call resolves all five providers and constructs a fresh SingleSelectColumnTypeProvider;
    // the positional order must stay aligned with newInstance's parameters.
    return newInstance(applicationContextProvider.get(), jsonProvider.get(), checkPremiumFeatureProvider.get(), createChoiceAndUpdateCellInRowProvider.get(), cellValueRepositoryProvider.get());
  }

  public static SingleSelectColumnTypeProvider_Factory create(
      Provider<Context> applicationContextProvider, Provider<Json> jsonProvider,
      Provider<CheckPremiumFeatureUseCase> checkPremiumFeatureProvider,
      Provider<CreateChoiceAndUpdateCellInRowUseCase> createChoiceAndUpdateCellInRowProvider,
      Provider<CellValueRepository> cellValueRepositoryProvider) {
    return new SingleSelectColumnTypeProvider_Factory(applicationContextProvider, jsonProvider, checkPremiumFeatureProvider, createChoiceAndUpdateCellInRowProvider, cellValueRepositoryProvider);
  }

  public static SingleSelectColumnTypeProvider newInstance(Context applicationContext, Json json,
      CheckPremiumFeatureUseCase checkPremiumFeatureUseCase,
      CreateChoiceAndUpdateCellInRowUseCase createChoiceAndUpdateCellInRowUseCase,
      CellValueRepository cellValueRepository) {
    // A plain constructor call with no caching, so repeated calls give distinct objects.
    return new SingleSelectColumnTypeProvider(applicationContext, json, checkPremiumFeatureUseCase, createChoiceAndUpdateCellInRowUseCase, cellValueRepository);
  }
}
