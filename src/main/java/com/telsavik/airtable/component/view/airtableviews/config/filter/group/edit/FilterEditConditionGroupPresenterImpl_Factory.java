/*
 * Builds a FilterEditConditionGroupPresenterImpl for Dagger by taking one value from each of six
 * providers and passing them to the presenter's constructor. The create method wraps the six
 * providers in a factory. The get method resolves them in constructor-parameter order and hands
 * the values to newInstance. newInstance is the single place that calls the presenter constructor,
 * so callers that already hold the six dependencies can use it directly. The factory keeps no
 * state beyond its providers, so whether two presenters share a dependency depends only on how
 * each provider is scoped.
 */
package com.telsavik.airtable.component.view.airtableviews.config.filter.group.edit;

import com.telsavik.airtable.core.lib.basevalues.AirtableIdGenerator;
import com.telsavik.airtable.core.lib.columntypes.ColumnTypeProviderFactory;
import com.telsavik.airtable.lib.repositories.applications.ApplicationRepository;
import com.telsavik.airtable.lib.repositories.columns.ColumnRepository;
import com.telsavik.airtable.sync.ModelSyncApiWrapper;
import com.telsavik.airtable.usersession.MobileSessionManager;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class FilterEditConditionGroupPresenterImpl_Factory implements Factory<FilterEditConditionGroupPresenterImpl> {
  /**
   * Each provider is final and set once in the constructor. The get method reads all six of them
   * on every call.
   */
  private final Provider<MobileSessionManager> sessionManagerProvider;

  private final Provider<ColumnTypeProviderFactory> columnTypeProviderFactoryProvider;

  private final Provider<ModelSyncApiWrapper> apiWrapperProvider;

  private final Provider<AirtableIdGenerator> airtableIdGeneratorProvider;

  private final Provider<ColumnRepository> columnRepositoryProvider;

  private final Provider<ApplicationRepository> applicationRepositoryProvider;

  /**
   * Only stores the providers and calls none of them, so no dependency is created until get runs.
   */
  public FilterEditConditionGroupPresenterImpl_Factory(
      Provider<MobileSessionManager> sessionManagerProvider,
      Provider<ColumnTypeProviderFactory> columnTypeProviderFactoryProvider,
      Provider<ModelSyncApiWrapper> apiWrapperProvider,
      Provider<AirtableIdGenerator> airtableIdGeneratorProvider,
      Provider<ColumnRepository> columnRepositoryProvider,
      Provider<ApplicationRepository> applicationRepositoryProvider) {
    this.sessionManagerProvider = sessionManagerProvider;
    this.columnTypeProviderFactoryProvider = columnTypeProviderFactoryProvider;
    this.apiWrapperProvider = apiWrapperProvider;
    this.airtableIdGeneratorProvider = airtableIdGeneratorProvider;
    this.columnRepositoryProvider = columnRepositoryProvider;
    this.applicationRepositoryProvider = applicationRepositoryProvider;
  }

  /**
   * Produces a new presenter on every call. A provider that throws stops construction before any
   * later provider is consulted.
   */
  @Override
  public FilterEditConditionGroupPresenterImpl get() {
    return newInstance(sessionManagerProvider.get(), columnTypeProviderFactoryProvider.get(), apiWrapperProvider.get(), airtableIdGeneratorProvider.get(), columnRepositoryProvider.get(), applicationRepositoryProvider.get());
  }

  /**
   * Static equivalent of the constructor. It adds no caching, so each call returns a separate
   * factory.
   */
  public static FilterEditConditionGroupPresenterImpl_Factory create(
      Provider<MobileSessionManager> sessionManagerProvider,
      Provider<ColumnTypeProviderFactory> columnTypeProviderFactoryProvider,
      Provider<ModelSyncApiWrapper> apiWrapperProvider,
      Provider<AirtableIdGenerator> airtableIdGeneratorProvider,
      Provider<ColumnRepository> columnRepositoryProvider,
      Provider<ApplicationRepository> applicationRepositoryProvider) {
    return new FilterEditConditionGroupPresenterImpl_Factory(sessionManagerProvider, columnTypeProviderFactoryProvider, apiWrapperProvider, airtableIdGeneratorProvider, columnRepositoryProvider, applicationRepositoryProvider);
  }

  /**
   * Takes already-resolved values, so it bypasses the providers entirely. The parameter order
   * mirrors the presenter constructor.
   */
  public static FilterEditConditionGroupPresenterImpl newInstance(
      MobileSessionManager sessionManager, ColumnTypeProviderFactory columnTypeProviderFactory,
      ModelSyncApiWrapper apiWrapper, AirtableIdGenerator airtableIdGenerator,
      ColumnRepository columnRepository, ApplicationRepository applicationRepository) {
    return new FilterEditConditionGroupPresenterImpl(sessionManager, columnTypeProviderFactory, apiWrapper, airtableIdGenerator, columnRepository, applicationRepository);
  }
}
