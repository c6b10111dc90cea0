/*
 * Builds CalendarPageElementViewStateBuilder for Dagger from a CalendarPageElementRowStateBuilder
 * provider and a ColumnTypeProviderFactory provider. Both providers are held unresolved. get
 * resolves them and passes them to newInstance, which calls the builder's constructor, so each get
 * yields a new view-state builder.
 */
package com.telsavik.airtable.interfaces.layout.elements.calendar;

import com.telsavik.airtable.core.lib.columntypes.ColumnTypeProviderFactory;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class CalendarPageElementViewStateBuilder_Factory implements Factory<CalendarPageElementViewStateBuilder> {
  private final Provider<CalendarPageElementRowStateBuilder> calendarPageElementRowStateBuilderProvider;

  private final Provider<ColumnTypeProviderFactory> columnTypeProviderFactoryProvider;

  public CalendarPageElementViewStateBuilder_Factory(
      Provider<CalendarPageElementRowStateBuilder> calendarPageElementRowStateBuilderProvider,
      Provider<ColumnTypeProviderFactory> columnTypeProviderFactoryProvider) {
    this.calendarPageElementRowStateBuilderProvider = calendarPageElementRowStateBuilderProvider;
    this.columnTypeProviderFactoryProvider = columnTypeProviderFactoryProvider;
  }

  @Override
  public CalendarPageElementViewStateBuilder get() {
    // The row-state provider is resolved first, then the column type factory. An exception from
    // either stops construction and leaves get.
    return newInstance(calendarPageElementRowStateBuilderProvider.get(), columnTypeProviderFactoryProvider.get());
  }

  public static CalendarPageElementViewStateBuilder_Factory create(
      Provider<CalendarPageElementRowStateBuilder> calendarPageElementRowStateBuilderProvider,
      Provider<ColumnTypeProviderFactory> columnTypeProviderFactoryProvider) {
    return new CalendarPageElementViewStateBuilder_Factory(calendarPageElementRowStateBuilderProvider, columnTypeProviderFactoryProvider);
  }

  /**
   * Static path for building from resolved values: the names end in Provider, but both are
   * instances, passed positionally without checks.
   */
  public static CalendarPageElementViewStateBuilder newInstance(
      CalendarPageElementRowStateBuilder calendarPageElementRowStateBuilderProvider,
      ColumnTypeProviderFactory columnTypeProviderFactoryProvider) {
    return new CalendarPageElementViewStateBuilder(calendarPageElementRowStateBuilderProvider, columnTypeProviderFactoryProvider);
  }
}
