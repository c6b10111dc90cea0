/*
 * Builds CalendarPageElementRowStateBuilder for Dagger from four providers: a cover-image state
 * use case, a column type provider factory, a date column data provider and a row-colour use case.
 * CalendarPageElementViewStateBuilder_Factory takes the builder this one produces as its own
 * input. Providers are held unresolved by the constructor and create. Each get call resolves all
 * four and passes them to newInstance, which calls the builder's constructor, so each call yields
 * a new builder.
 */
package com.telsavik.airtable.interfaces.layout.elements.calendar;

import com.telsavik.airtable.core.lib.columntypes.ColumnTypeProviderFactory;
import com.telsavik.airtable.interfaces.usecase.BuildCoverImageStateUseCase;
import com.telsavik.airtable.interfaces.usecase.GetRowColorFromColorConfigUseCase;
import com.telsavik.airtable.model.lib.column.columndataproviders.DateColumnDataProvider;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class CalendarPageElementRowStateBuilder_Factory implements Factory<CalendarPageElementRowStateBuilder> {
  private final Provider<BuildCoverImageStateUseCase> buildCoverImageStateProvider;

  private final Provider<ColumnTypeProviderFactory> columnTypeProviderFactoryProvider;

  /**
   * This field is a Provider wrapping a DateColumnDataProvider, not the data provider itself,
   * despite its name; calling get on it yields the object the builder receives.
   */
  private final Provider<DateColumnDataProvider> dateColumnDataProvider;

  private final Provider<GetRowColorFromColorConfigUseCase> getRowColorFromColorConfigUseCaseProvider;

  public CalendarPageElementRowStateBuilder_Factory(
      Provider<BuildCoverImageStateUseCase> buildCoverImageStateProvider,
      Provider<ColumnTypeProviderFactory> columnTypeProviderFactoryProvider,
      Provider<DateColumnDataProvider> dateColumnDataProvider,
      Provider<GetRowColorFromColorConfigUseCase> getRowColorFromColorConfigUseCaseProvider) {
    this.buildCoverImageStateProvider = buildCoverImageStateProvider;
    this.columnTypeProviderFactoryProvider = columnTypeProviderFactoryProvider;
    this.dateColumnDataProvider = dateColumnDataProvider;
    this.getRowColorFromColorConfigUseCaseProvider = getRowColorFromColorConfigUseCaseProvider;
  }

  @Override
  public CalendarPageElementRowStateBuilder get() {
    // Arguments are evaluated left to right before the constructor runs. If any provider throws,
    // no builder is created and the exception leaves get.
    return newInstance(buildCoverImageStateProvider.get(), columnTypeProviderFactoryProvider.get(), dateColumnDataProvider.get(), getRowColorFromColorConfigUseCaseProvider.get());
  }

  /**
   * Only wraps the providers, exactly as the constructor does; nothing is resolved until get.
   */
  public static CalendarPageElementRowStateBuilder_Factory create(
      Provider<BuildCoverImageStateUseCase> buildCoverImageStateProvider,
      Provider<ColumnTypeProviderFactory> columnTypeProviderFactoryProvider,
      Provider<DateColumnDataProvider> dateColumnDataProvider,
      Provider<GetRowColorFromColorConfigUseCase> getRowColorFromColorConfigUseCaseProvider) {
    return new CalendarPageElementRowStateBuilder_Factory(buildCoverImageStateProvider, columnTypeProviderFactoryProvider, dateColumnDataProvider, getRowColorFromColorConfigUseCaseProvider);
  }

  /**
   * Static path for building from resolved values. The parameter names end in Provider, but each
   * holds an instance, passed positionally in the constructor's order with no checks.
   */
  public static CalendarPageElementRowStateBuilder newInstance(
      BuildCoverImageStateUseCase buildCoverImageStateProvider,
      ColumnTypeProviderFactory columnTypeProviderFactoryProvider,
      DateColumnDataProvider dateColumnDataProvider,
      GetRowColorFromColorConfigUseCase getRowColorFromColorConfigUseCaseProvider) {
    return new CalendarPageElementRowStateBuilder(buildCoverImageStateProvider, columnTypeProviderFactoryProvider, dateColumnDataProvider, getRowColorFromColorConfigUseCaseProvider);
  }
}
