/*
 * Builds ViewConfigFilterPresenterImpl objects for Dagger and holds one Provider for each of the
 * six constructor dependencies. Each get() call takes one value from every provider and passes
 * them, in constructor order, to newInstance. newInstance calls the ViewConfigFilterPresenterImpl
 * constructor directly. create() only wraps the providers, so no dependency is looked up until
 * get() runs. newInstance can also be called on its own with dependencies that are already built.
 */
package com.telsavik.airtable.component.view.airtableviews.config.filter;

import com.telsavik.airtable.core.lib.basevalues.AirtableIdGenerator;
import com.telsavik.airtable.core.lib.columntypes.ColumnTypeProviderFactory;
import com.telsavik.airtable.lib.repositories.applications.ApplicationRepository;
import com.telsavik.airtable.lib.repositories.columns.ColumnRepository;
import com.telsavik.airtable.sync.ModelSyncApiWrapper;
import com.telsavik.airtable.usersession.MobileSessionManager;

import dagger.internal.Factory;
import dagger.internal.Provider;

/**
 * Turns off unchecked and raw-type warnings for the whole class. This has no effect on how the
 * class behaves.
 */
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ViewConfigFilterPresenterImpl_Factory implements Factory<ViewConfigFilterPresenterImpl> {
  // The providers are kept unresolved. Each one is asked for a value only inside get(), once per
  // get() call.
  private final Provider<MobileSessionManager> sessionManagerProvider;

  private final Provider<ColumnTypeProviderFactory> columnTypeProviderFactoryProvider;

  private final Provider<ModelSyncApiWrapper> apiWrapperProvider;

  private final Provider<AirtableIdGenerator> airtableIdGeneratorProvider;

  private final Provider<ColumnRepository> columnRepositoryProvider;

  private final Provider<ApplicationRepository> applicationRepositoryProvider;

  // Only stores the six providers and calls none of them, so building the factory never looks up a
  // dependency.
  public ViewConfigFilterPresenterImpl_Factory(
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

  @Override
  public ViewConfigFilterPresenterImpl get() {
    // The six provider calls run left to right, in constructor order. If one provider throws,
    // later providers are not called and no presenter is built.
    return newInstance(sessionManagerProvider.get(), columnTypeProviderFactoryProvider.get(), apiWrapperProvider.get(), airtableIdGeneratorProvider.get(), columnRepositoryProvider.get(), applicationRepositoryProvider.get());
  }

  // Does the same as the constructor. Each call returns a new factory and does not reuse an
  // earlier one.
  public static ViewConfigFilterPresenterImpl_Factory create(
      Provider<MobileSessionManager> sessionManagerProvider,
      Provider<ColumnTypeProviderFactory> columnTypeProviderFactoryProvider,
      Provider<ModelSyncApiWrapper> apiWrapperProvider,
      Provider<AirtableIdGenerator> airtableIdGeneratorProvider,
      Provider<ColumnRepository> columnRepositoryProvider,
      Provider<ApplicationRepository> applicationRepositoryProvider) {
    return new ViewConfigFilterPresenterImpl_Factory(sessionManagerProvider, columnTypeProviderFactoryProvider, apiWrapperProvider, airtableIdGeneratorProvider, columnRepositoryProvider, applicationRepositoryProvider);
  }

  // Passes dependencies that are already resolved straight to the presenter constructor. Code that
  // has no providers can use this with the same argument order.
  public static ViewConfigFilterPresenterImpl newInstance(MobileSessionManager sessionManager,
      ColumnTypeProviderFactory columnTypeProviderFactory, ModelSyncApiWrapper apiWrapper,
      AirtableIdGenerator airtableIdGenerator, ColumnRepository columnRepository,
      ApplicationRepository applicationRepository) {
    return new ViewConfigFilterPresenterImpl(sessionManager, columnTypeProviderFactory, apiWrapper, airtableIdGenerator, columnRepository, applicationRepository);
  }
}
