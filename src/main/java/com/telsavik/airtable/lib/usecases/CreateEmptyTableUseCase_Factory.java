/*
 * Supplies CreateEmptyTableUseCase objects to Dagger from six providers. These cover an HTTP
 * client, the application repository, a coroutine scope, an exception logger, feature flags and a
 * sync wrapper. create only stores the providers and resolves nothing, so the dependencies are
 * first obtained when get runs. get resolves all six and forwards them to newInstance, which calls
 * the use case constructor. No state beyond the provider fields is kept, so each get yields a
 * separate use case.
 */
package com.telsavik.airtable.lib.usecases;

import com.telsavik.airtable.android.core.lib.interfaces.ExceptionLogger;
import com.telsavik.airtable.lib.repositories.applications.ApplicationRepository;
import com.telsavik.airtable.model.lib.featureflag.FeatureFlagDataProvider;
import com.telsavik.airtable.sync.ModelSyncApiWrapper;
import com.telsavik.http.lib.client.AirtableHttpClient;

import dagger.internal.Factory;
import dagger.internal.Provider;

import kotlinx.coroutines.CoroutineScope;

public final class CreateEmptyTableUseCase_Factory implements Factory<CreateEmptyTableUseCase> {
  private final Provider<AirtableHttpClient> airtableHttpClientProvider;

  private final Provider<ApplicationRepository> applicationRepositoryProvider;

  /**
   * Typed only as CoroutineScope. The binding that feeds this provider decides which scope object
   * the use case receives as its ioScope argument.
   */
  private final Provider<CoroutineScope> ioScopeProvider;

  private final Provider<ExceptionLogger> exceptionLoggerProvider;

  private final Provider<FeatureFlagDataProvider> featureFlagDataProvider;

  private final Provider<ModelSyncApiWrapper> modelSyncApiProvider;

  /**
   * Stores the providers without calling them. A provider that would fail only shows that failure
   * on the first get, not when the factory is built.
   */
  public CreateEmptyTableUseCase_Factory(Provider<AirtableHttpClient> airtableHttpClientProvider,
      Provider<ApplicationRepository> applicationRepositoryProvider,
      Provider<CoroutineScope> ioScopeProvider,
      Provider<ExceptionLogger> exceptionLoggerProvider,
      Provider<FeatureFlagDataProvider> featureFlagDataProvider,
      Provider<ModelSyncApiWrapper> modelSyncApiProvider) {
    this.airtableHttpClientProvider = airtableHttpClientProvider;
    this.applicationRepositoryProvider = applicationRepositoryProvider;
    this.ioScopeProvider = ioScopeProvider;
    this.exceptionLoggerProvider = exceptionLoggerProvider;
    this.featureFlagDataProvider = featureFlagDataProvider;
    this.modelSyncApiProvider = modelSyncApiProvider;
  }

  @Override
  public CreateEmptyTableUseCase get() {
    // Every get resolves all six providers again and builds a new use case. The argument order
    // must stay aligned with newInstance and the use case constructor.
    return newInstance(airtableHttpClientProvider.get(), applicationRepositoryProvider.get(), ioScopeProvider.get(), exceptionLoggerProvider.get(), featureFlagDataProvider.get(), modelSyncApiProvider.get());
  }

  public static CreateEmptyTableUseCase_Factory create(
      Provider<AirtableHttpClient> airtableHttpClientProvider,
      Provider<ApplicationRepository> applicationRepositoryProvider,
      Provider<CoroutineScope> ioScopeProvider,
      Provider<ExceptionLogger> exceptionLoggerProvider,
      Provider<FeatureFlagDataProvider> featureFlagDataProvider,
      Provider<ModelSyncApiWrapper> modelSyncApiProvider) {
    return new CreateEmptyTableUseCase_Factory(airtableHttpClientProvider, applicationRepositoryProvider, ioScopeProvider, exceptionLoggerProvider, featureFlagDataProvider, modelSyncApiProvider);
  }

  /**
   * Bypasses the providers entirely. Tests or other factories can pass ready-made dependencies
   * straight into the use case constructor.
   */
  public static CreateEmptyTableUseCase newInstance(AirtableHttpClient airtableHttpClient,
      ApplicationRepository applicationRepository, CoroutineScope ioScope,
      ExceptionLogger exceptionLogger, FeatureFlagDataProvider featureFlagDataProvider,
      ModelSyncApiWrapper modelSyncApi) {
    return new CreateEmptyTableUseCase(airtableHttpClient, applicationRepository, ioScope, exceptionLogger, featureFlagDataProvider, modelSyncApi);
  }
}
