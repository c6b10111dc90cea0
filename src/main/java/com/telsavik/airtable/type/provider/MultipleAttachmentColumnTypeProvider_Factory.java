/*
 * Produces MultipleAttachmentColumnTypeProvider objects from five dependencies: context,
 * ApplicationRepository, CellValueRepository, EnterpriseFeatureProvider and Json. The factory
 * stores one Provider per dependency. get() reads each one and hands the values to newInstance,
 * the only place here that calls the constructor. create returns a new factory over the given
 * providers, and newInstance also serves callers that already hold the resolved values.
 */
package com.telsavik.airtable.type.provider;

import android.content.Context;

import com.telsavik.airtable.lib.repositories.applications.ApplicationRepository;
import com.telsavik.airtable.model.lib.featureflag.EnterpriseFeatureProvider;
import com.telsavik.airtable.repositories.cellvalue.CellValueRepository;

import dagger.internal.Factory;
import dagger.internal.Provider;

import kotlinx.serialization.json.Json;

public final class MultipleAttachmentColumnTypeProvider_Factory implements Factory<MultipleAttachmentColumnTypeProvider> {
  private final Provider<Context> applicationContextProvider;

  private final Provider<ApplicationRepository> applicationRepositoryProvider;

  private final Provider<CellValueRepository> cellValueRepositoryProvider;

  /**
   * enterpriseFeatureProvider is a Provider of EnterpriseFeatureProvider, not the feature provider
   * itself. The newInstance parameter of the same name is the resolved value.
   */
  private final Provider<EnterpriseFeatureProvider> enterpriseFeatureProvider;

  private final Provider<Json> jsonProvider;

  public MultipleAttachmentColumnTypeProvider_Factory(Provider<Context> applicationContextProvider,
      Provider<ApplicationRepository> applicationRepositoryProvider,
      Provider<CellValueRepository> cellValueRepositoryProvider,
      Provider<EnterpriseFeatureProvider> enterpriseFeatureProvider, Provider<Json> jsonProvider) {
    this.applicationContextProvider = applicationContextProvider;
    this.applicationRepositoryProvider = applicationRepositoryProvider;
    this.cellValueRepositoryProvider = cellValueRepositoryProvider;
    this.enterpriseFeatureProvider = enterpriseFeatureProvider;
    this.jsonProvider = jsonProvider;
  }

  @Override
  public MultipleAttachmentColumnTypeProvider get() {
    // Each call resolves the five providers left to right and builds a new instance. Nothing is
    // cached between calls.
    return newInstance(applicationContextProvider.get(), applicationRepositoryProvider.get(), cellValueRepositoryProvider.get(), enterpriseFeatureProvider.get(), jsonProvider.get());
  }

  public static MultipleAttachmentColumnTypeProvider_Factory create(
      Provider<Context> applicationContextProvider,
      Provider<ApplicationRepository> applicationRepositoryProvider,
      Provider<CellValueRepository> cellValueRepositoryProvider,
      Provider<EnterpriseFeatureProvider> enterpriseFeatureProvider, Provider<Json> jsonProvider) {
    return new MultipleAttachmentColumnTypeProvider_Factory(applicationContextProvider, applicationRepositoryProvider, cellValueRepositoryProvider, enterpriseFeatureProvider, jsonProvider);
  }

  /**
   * Parameter order mirrors get() and the constructor, so all three must change together if a
   * dependency is added.
   */
  public static MultipleAttachmentColumnTypeProvider newInstance(Context applicationContext,
      ApplicationRepository applicationRepository, CellValueRepository cellValueRepository,
      EnterpriseFeatureProvider enterpriseFeatureProvider, Json json) {
    return new MultipleAttachmentColumnTypeProvider(applicationContext, applicationRepository, cellValueRepository, enterpriseFeatureProvider, json);
  }
}
