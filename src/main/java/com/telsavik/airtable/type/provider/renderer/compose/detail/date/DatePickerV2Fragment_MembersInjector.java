/*
 * Fills four fields of a DatePickerV2Fragment from Dagger providers: date utilities, column type
 * provider factory, row repository and column repository. The constructor or create() stores one
 * provider per dependency. injectMembers then calls get() on each provider in a fixed order and
 * hands the result to a static setter, which assigns the matching field directly. Those static
 * setters can also be called on their own, so a single field can be set without holding any
 * providers.
 */
package com.telsavik.airtable.type.provider.renderer.compose.detail.date;

import com.telsavik.airtable.core.lib.columntypes.ColumnTypeProviderFactory;
import com.telsavik.airtable.lib.repositories.columns.ColumnRepository;
import com.telsavik.airtable.lib.repositories.rows.RowRepository;
import com.telsavik.airtable.model.lib.utils.DateUtils;

import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.Provider;

@SuppressWarnings({
    "unchecked",
    "cast",
    "KotlinInternal",
    "KotlinInternalInJava",
    "RedundantSuppression"
})
public final class DatePickerV2Fragment_MembersInjector implements MembersInjector<DatePickerV2Fragment> {
  // get() runs again on every injectMembers call, so whether two fragments share one DateUtils
  // depends on the scope of the provider passed in.
  private final Provider<DateUtils> dateUtilsProvider;

  private final Provider<ColumnTypeProviderFactory> columnTypeProviderFactoryProvider;

  private final Provider<RowRepository> rowRepositoryProvider;

  private final Provider<ColumnRepository> columnRepositoryProvider;

  public DatePickerV2Fragment_MembersInjector(Provider<DateUtils> dateUtilsProvider,
      Provider<ColumnTypeProviderFactory> columnTypeProviderFactoryProvider,
      Provider<RowRepository> rowRepositoryProvider,
      Provider<ColumnRepository> columnRepositoryProvider) {
    this.dateUtilsProvider = dateUtilsProvider;
    this.columnTypeProviderFactoryProvider = columnTypeProviderFactoryProvider;
    this.rowRepositoryProvider = rowRepositoryProvider;
    this.columnRepositoryProvider = columnRepositoryProvider;
  }

  // Works the same as the constructor: each call returns a new injector, and the providers are
  // stored as given with no null check.
  public static MembersInjector<DatePickerV2Fragment> create(
      Provider<DateUtils> dateUtilsProvider,
      Provider<ColumnTypeProviderFactory> columnTypeProviderFactoryProvider,
      Provider<RowRepository> rowRepositoryProvider,
      Provider<ColumnRepository> columnRepositoryProvider) {
    return new DatePickerV2Fragment_MembersInjector(dateUtilsProvider, columnTypeProviderFactoryProvider, rowRepositoryProvider, columnRepositoryProvider);
  }

  // The four get() calls run in a fixed order. If the third one throws, dateUtils and
  // columnTypeProviderFactory are already assigned and columnRepository is left untouched.
  @Override
  public void injectMembers(DatePickerV2Fragment instance) {
    injectDateUtils(instance, dateUtilsProvider.get());
    injectColumnTypeProviderFactory(instance, columnTypeProviderFactoryProvider.get());
    injectRowRepository(instance, rowRepositoryProvider.get());
    injectColumnRepository(instance, columnRepositoryProvider.get());
  }

  // The annotation records the target field by its qualified path. The plain assignment needs that
  // field to be accessible from this package, so a private field would not compile.
  @InjectedFieldSignature("com.telsavik.airtable.type.provider.renderer.compose.detail.date.DatePickerV2Fragment.dateUtils")
  public static void injectDateUtils(DatePickerV2Fragment instance, DateUtils dateUtils) {
    instance.dateUtils = dateUtils;
  }

  @InjectedFieldSignature("com.telsavik.airtable.type.provider.renderer.compose.detail.date.DatePickerV2Fragment.columnTypeProviderFactory")
  public static void injectColumnTypeProviderFactory(DatePickerV2Fragment instance,
      ColumnTypeProviderFactory columnTypeProviderFactory) {
    instance.columnTypeProviderFactory = columnTypeProviderFactory;
  }

  @InjectedFieldSignature("com.telsavik.airtable.type.provider.renderer.compose.detail.date.DatePickerV2Fragment.rowRepository")
  public static void injectRowRepository(DatePickerV2Fragment instance, RowRepository rowRepository) {
    instance.rowRepository = rowRepository;
  }

  @InjectedFieldSignature("com.telsavik.airtable.type.provider.renderer.compose.detail.date.DatePickerV2Fragment.columnRepository")
  public static void injectColumnRepository(DatePickerV2Fragment instance,
      ColumnRepository columnRepository) {
    instance.columnRepository = columnRepository;
  }
}
