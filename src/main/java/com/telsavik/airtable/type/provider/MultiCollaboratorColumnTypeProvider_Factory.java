/*
 * Supplies MultiCollaboratorColumnTypeProvider instances through Dagger's Factory interface. Six
 * providers are stored once at construction: the context, enterprise repository, session manager,
 * collaborator use case, cell value repository and Json. All six are read on every get(), which
 * passes their current values to newInstance. newInstance is the one place that calls the target
 * constructor, so the injection path and direct callers build the object the same way. create is a
 * static shortcut to the factory constructor.
 */
package com.telsavik.airtable.type.provider;

import android.content.Context;

import com.telsavik.airtable.lib.EnterpriseRepository;
import com.telsavik.airtable.repositories.cellvalue.CellValueRepository;
import com.telsavik.airtable.usecases.GetCollaboratorInfoUseCase;
import com.telsavik.airtable.usersession.MobileSessionManager;

import dagger.internal.Factory;
import dagger.internal.Provider;

import kotlinx.serialization.json.Json;

public final class MultiCollaboratorColumnTypeProvider_Factory implements Factory<MultiCollaboratorColumnTypeProvider> {
  /**
   * The six provider fields are final and set only in the constructor. None is checked for null,
   * so a null provider surfaces only as a NullPointerException when get() dereferences it.
   */
  private final Provider<Context> applicationContextProvider;

  private final Provider<EnterpriseRepository> enterpriseRepositoryProvider;

  private final Provider<MobileSessionManager> mobileSessionManagerProvider;

  private final Provider<GetCollaboratorInfoUseCase> getCollaboratorInfoProvider;

  private final Provider<CellValueRepository> cellValueRepositoryProvider;

  private final Provider<Json> jsonProvider;

  public MultiCollaboratorColumnTypeProvider_Factory(
      Provider<Context> applicationContextProvider,
      Provider<EnterpriseRepository> enterpriseRepositoryProvider,
      Provider<MobileSessionManager> mobileSessionManagerProvider,
      Provider<GetCollaboratorInfoUseCase> getCollaboratorInfoProvider,
      Provider<CellValueRepository> cellValueRepositoryProvider, Provider<Json> jsonProvider) {
    this.applicationContextProvider = applicationContextProvider;
    this.enterpriseRepositoryProvider = enterpriseRepositoryProvider;
    this.mobileSessionManagerProvider = mobileSessionManagerProvider;
    this.getCollaboratorInfoProvider = getCollaboratorInfoProvider;
    this.cellValueRepositoryProvider = cellValueRepositoryProvider;
    this.jsonProvider = jsonProvider;
  }

  @Override
  public MultiCollaboratorColumnTypeProvider get() {
    // Nothing is cached: each call queries all six providers again and returns a new object, so
    // two calls yield two distinct MultiCollaboratorColumnTypeProvider instances.
    return newInstance(applicationContextProvider.get(), enterpriseRepositoryProvider.get(), mobileSessionManagerProvider.get(), getCollaboratorInfoProvider.get(), cellValueRepositoryProvider.get(), jsonProvider.get());
  }

  public static MultiCollaboratorColumnTypeProvider_Factory create(
      Provider<Context> applicationContextProvider,
      Provider<EnterpriseRepository> enterpriseRepositoryProvider,
      Provider<MobileSessionManager> mobileSessionManagerProvider,
      Provider<GetCollaboratorInfoUseCase> getCollaboratorInfoProvider,
      Provider<CellValueRepository> cellValueRepositoryProvider, Provider<Json> jsonProvider) {
    return new MultiCollaboratorColumnTypeProvider_Factory(applicationContextProvider, enterpriseRepositoryProvider, mobileSessionManagerProvider, getCollaboratorInfoProvider, cellValueRepositoryProvider, jsonProvider);
  }

  /**
   * Parameters arrive in the order get() supplies them, which matches the constructor's order.
   * Keep the three lists aligned when a dependency is added.
   */
  public static MultiCollaboratorColumnTypeProvider newInstance(Context applicationContext,
      EnterpriseRepository enterpriseRepository, MobileSessionManager mobileSessionManager,
      GetCollaboratorInfoUseCase getCollaboratorInfoUseCase,
      CellValueRepository cellValueRepository, Json json) {
    return new MultiCollaboratorColumnTypeProvider(applicationContext, enterpriseRepository, mobileSessionManager, getCollaboratorInfoUseCase, cellValueRepository, json);
  }
}
