/*
 * Creates ForeignKeyPresetFilterBottomSheetViewModel instances for Dagger from seven providers:
 * the application repository, column type provider factory, HTTP error publisher, foreign-key
 * column data provider, exception logger, and two use cases that stream linkable rows and column
 * order. The constructor or create() only stores the providers. get() resolves all of them and
 * forwards the values to newInstance, which calls the view model's constructor. Callers that
 * already hold the dependencies can call newInstance directly and skip the providers.
 */
package com.telsavik.airtable.type.provider.renderer.compose.detail.foreign;

import com.telsavik.airtable.android.core.lib.interfaces.ExceptionLogger;
import com.telsavik.airtable.core.lib.columntypes.ColumnTypeProviderFactory;
import com.telsavik.airtable.lib.repositories.applications.ApplicationRepository;
import com.telsavik.airtable.lib.repositories.errors.GenericHttpErrorPublisher;
import com.telsavik.airtable.model.lib.column.columndataproviders.ForeignKeyColumnDataProvider;

import dagger.internal.Factory;
import dagger.internal.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast"
})
public final class ForeignKeyPresetFilterBottomSheetViewModel_Factory implements Factory<ForeignKeyPresetFilterBottomSheetViewModel> {
  private final Provider<ApplicationRepository> applicationRepositoryProvider;

  private final Provider<ColumnTypeProviderFactory> columnTypeProviderFactoryProvider;

  private final Provider<GenericHttpErrorPublisher> genericHttpErrorPublisherProvider;

  private final Provider<ForeignKeyColumnDataProvider> foreignKeyColumnDataProvider;

  private final Provider<ExceptionLogger> exceptionLoggerProvider;

  // Both use-case types come from the view model's own package and are resolved like the other
  // providers, once per get() call.
  private final Provider<StreamLinkableRowsUseCase> streamLinkableRowsProvider;

  private final Provider<StreamColumnOrderUseCase> streamColumnOrderProvider;

  // Each parameter goes to the field of the same type. The seven types are distinct, so passing
  // providers in the wrong order is a compile error.
  public ForeignKeyPresetFilterBottomSheetViewModel_Factory(
      Provider<ApplicationRepository> applicationRepositoryProvider,
      Provider<ColumnTypeProviderFactory> columnTypeProviderFactoryProvider,
      Provider<GenericHttpErrorPublisher> genericHttpErrorPublisherProvider,
      Provider<ForeignKeyColumnDataProvider> foreignKeyColumnDataProvider,
      Provider<ExceptionLogger> exceptionLoggerProvider,
      Provider<StreamLinkableRowsUseCase> streamLinkableRowsProvider,
      Provider<StreamColumnOrderUseCase> streamColumnOrderProvider) {
    this.applicationRepositoryProvider = applicationRepositoryProvider;
    this.columnTypeProviderFactoryProvider = columnTypeProviderFactoryProvider;
    this.genericHttpErrorPublisherProvider = genericHttpErrorPublisherProvider;
    this.foreignKeyColumnDataProvider = foreignKeyColumnDataProvider;
    this.exceptionLoggerProvider = exceptionLoggerProvider;
    this.streamLinkableRowsProvider = streamLinkableRowsProvider;
    this.streamColumnOrderProvider = streamColumnOrderProvider;
  }

  @Override
  public ForeignKeyPresetFilterBottomSheetViewModel get() {
    // Every call resolves the seven providers left to right and returns a new view model. A
    // failing get() stops the chain before the later providers are asked.
    return newInstance(applicationRepositoryProvider.get(), columnTypeProviderFactoryProvider.get(), genericHttpErrorPublisherProvider.get(), foreignKeyColumnDataProvider.get(), exceptionLoggerProvider.get(), streamLinkableRowsProvider.get(), streamColumnOrderProvider.get());
  }

  // Returns a new factory on each call with the providers stored unchanged; no dependency is
  // resolved here.
  public static ForeignKeyPresetFilterBottomSheetViewModel_Factory create(
      Provider<ApplicationRepository> applicationRepositoryProvider,
      Provider<ColumnTypeProviderFactory> columnTypeProviderFactoryProvider,
      Provider<GenericHttpErrorPublisher> genericHttpErrorPublisherProvider,
      Provider<ForeignKeyColumnDataProvider> foreignKeyColumnDataProvider,
      Provider<ExceptionLogger> exceptionLoggerProvider,
      Provider<StreamLinkableRowsUseCase> streamLinkableRowsProvider,
      Provider<StreamColumnOrderUseCase> streamColumnOrderProvider) {
    return new ForeignKeyPresetFilterBottomSheetViewModel_Factory(applicationRepositoryProvider, columnTypeProviderFactoryProvider, genericHttpErrorPublisherProvider, foreignKeyColumnDataProvider, exceptionLoggerProvider, streamLinkableRowsProvider, streamColumnOrderProvider);
  }

  // Parameter order mirrors the view model constructor, so reordering there needs the same change
  // here and in get().
  public static ForeignKeyPresetFilterBottomSheetViewModel newInstance(
      ApplicationRepository applicationRepository,
      ColumnTypeProviderFactory columnTypeProviderFactory,
      GenericHttpErrorPublisher genericHttpErrorPublisher,
      ForeignKeyColumnDataProvider foreignKeyColumnDataProvider,
      ExceptionLogger exceptionLogger, StreamLinkableRowsUseCase streamLinkableRowsUseCase,
      StreamColumnOrderUseCase streamColumnOrderUseCase) {
    return new ForeignKeyPresetFilterBottomSheetViewModel(applicationRepository, columnTypeProviderFactory, genericHttpErrorPublisher, foreignKeyColumnDataProvider, exceptionLogger, streamLinkableRowsUseCase, streamColumnOrderUseCase);
  }
}
