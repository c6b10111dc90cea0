/*
 * Dagger factory for CollaboratorColumnTypeProvider. It stores providers for the application
 * context, the enterprise repository, a collaborator-info use case, the cell value repository and
 * a JSON instance. get() pulls a value from each provider and hands all five to newInstance, which
 * calls the constructor, so each call returns a distinct object. create() mirrors the constructor
 * for generated component code.
 */
package com.telsavik.airtable.type.provider;

import android.content.Context;

import com.telsavik.airtable.lib.EnterpriseRepository;
import com.telsavik.airtable.repositories.cellvalue.CellValueRepository;
import com.telsavik.airtable.usecases.GetCollaboratorInfoUseCase;

import dagger.internal.Factory;
import dagger.internal.Provider;

import kotlinx.serialization.json.Json;

public final class CollaboratorColumnTypeProvider_Factory implements Factory<CollaboratorColumnTypeProvider> {
  private final Provider<Context> applicationContextProvider;

  private final Provider<EnterpriseRepository> enterpriseRepositoryProvider;

  private final Provider<GetCollaboratorInfoUseCase> getCollaboratorInfoProvider;

  private final Provider<CellValueRepository> cellValueRepositoryProvider;

  private final Provider<Json> jsonProvider;

  public CollaboratorColumnTypeProvider_Factory(Provider<Context> applicationContextProvider,
      Provider<EnterpriseRepository> enterpriseRepositoryProvider,
      Provider<GetCollaboratorInfoUseCase> getCollaboratorInfoProvider,
      Provider<CellValueRepository> cellValueRepositoryProvider, Provider<Json> jsonProvider) {
    this.applicationContextProvider = applicationContextProvider;
    this.enterpriseRepositoryProvider = enterpriseRepositoryProvider;
    this.getCollaboratorInfoProvider = getCollaboratorInfoProvider;
    this.cellValueRepositoryProvider = cellValueRepositoryProvider;
    this.jsonProvider = jsonProvider;
  }

  @Override
  public CollaboratorColumnTypeProvider get() {
    // The order is context, enterprise repository, collaborator-info use case, cell value
    // repository, JSON. It must match both newInstance and the constructor it calls.
    return newInstance(applicationContextProvider.get(), enterpriseRepositoryProvider.get(), getCollaboratorInfoProvider.get(), cellValueRepositoryProvider.get(), jsonProvider.get());
  }

  public static CollaboratorColumnTypeProvider_Factory create(
      Provider<Context> applicationContextProvider,
      Provider<EnterpriseRepository> enterpriseRepositoryProvider,
      Provider<GetCollaboratorInfoUseCase> getCollaboratorInfoProvider,
      Provider<CellValueRepository> cellValueRepositoryProvider, Provider<Json> jsonProvider) {
    return new CollaboratorColumnTypeProvider_Factory(applicationContextProvider, enterpriseRepositoryProvider, getCollaboratorInfoProvider, cellValueRepositoryProvider, jsonProvider);
  }

  /**
   * Lets callers with concrete dependencies build the provider without going through Provider
   * lookups.
   */
  public static CollaboratorColumnTypeProvider newInstance(Context applicationContext,
      EnterpriseRepository enterpriseRepository,
      GetCollaboratorInfoUseCase getCollaboratorInfoUseCase,
      CellValueRepository cellValueRepository, Json json) {
    return new CollaboratorColumnTypeProvider(applicationContext, enterpriseRepository, getCollaboratorInfoUseCase, cellValueRepository, json);
  }
}
