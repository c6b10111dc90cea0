/*
 * Fills a TimePickerV2Fragment's date utilities, column type provider factory, row repository and
 * column repository from Dagger providers. The instance holds one provider per dependency, set by
 * the constructor or create(). injectMembers resolves them one after another and passes each value
 * to a static setter that writes the field. Those setters also work alone, so one field can be
 * replaced without a full injection.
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
public final class TimePickerV2Fragment_MembersInjector implements MembersInjector<TimePickerV2Fragment> {
  // Resolved anew on every injectMembers call; whether fragments share a DateUtils depends on the
  // scope of the provider supplied.
  private final Provider<DateUtils> dateUtilsProvider;

  private final Provider<ColumnTypeProviderFactory> columnTypeProviderFactoryProvider;

  private final Provider<RowRepository> rowRepositoryProvider;

  private final Provider<ColumnRepository> columnRepositoryProvider;

  public TimePickerV2Fragment_MembersInjector(Provider<DateUtils> dateUtilsProvider,
      Provider<ColumnTypeProviderFactory> columnTypeProviderFactoryProvider,
      Provider<RowRepository> rowRepositoryProvider,
      Provider<ColumnRepository> columnRepositoryProvider) {
    this.dateUtilsProvider = dateUtilsProvider;
    this.columnTypeProviderFactoryProvider = columnTypeProviderFactoryProvider;
    this.rowRepositoryProvider = rowRepositoryProvider;
    this.columnRepositoryProvider = columnRepositoryProvider;
  }

  // Equivalent to calling the constructor: a new injector on each call, with the providers kept as
  // passed and not checked for null.
  public static MembersInjector<TimePickerV2Fragment> create(
      Provider<DateUtils> dateUtilsProvider,
      Provider<ColumnTypeProviderFactory> columnTypeProviderFactoryProvider,
      Provider<RowRepository> rowRepositoryProvider,
      Provider<ColumnRepository> columnRepositoryProvider) {
    return new TimePickerV2Fragment_MembersInjector(dateUtilsProvider, columnTypeProviderFactoryProvider, rowRepositoryProvider, columnRepositoryProvider);
  }

  // Resolution order is dateUtils, columnTypeProviderFactory, rowRepository, columnRepository.
  // Should the rowRepository get() throw, the first two fields stay assigned and columnRepository
  // is not set.
  @Override
  public void injectMembers(TimePickerV2Fragment instance) {
    injectDateUtils(instance, dateUtilsProvider.get());
    injectColumnTypeProviderFactory(instance, columnTypeProviderFactoryProvider.get());
    injectRowRepository(instance, rowRepositoryProvider.get());
    injectColumnRepository(instance, columnRepositoryProvider.get());
  }

  // The annotation names the target field by its qualified path. The direct write requires the
  // field to be visible from this package, so a private field would break compilation.
  @InjectedFieldSignature("com.telsavik.airtable.type.provider.renderer.compose.detail.date.TimePickerV2Fragment.dateUtils")
  public static void injectDateUtils(TimePickerV2Fragment instance, DateUtils dateUtils) {
    instance.dateUtils = dateUtils;
  }

  @InjectedFieldSignature("com.telsavik.airtable.type.provider.renderer.compose.detail.date.TimePickerV2Fragment.columnTypeProviderFactory")
  public static void injectColumnTypeProviderFactory(TimePickerV2Fragment instance,
      ColumnTypeProviderFactory columnTypeProviderFactory) {
    instance.columnTypeProviderFactory = columnTypeProviderFactory;
  }

  @InjectedFieldSignature("com.telsavik.airtable.type.provider.renderer.compose.detail.date.TimePickerV2Fragment.rowRepository")
  public static void injectRowRepository(TimePickerV2Fragment instance, RowRepository rowRepository) {
    instance.rowRepository = rowRepository;
  }

  @InjectedFieldSignature("com.telsavik.airtable.type.provider.renderer.compose.detail.date.TimePickerV2Fragment.columnRepository")
  public static void injectColumnRepository(TimePickerV2Fragment instance,
      ColumnRepository columnRepository) {
    instance.columnRepository = columnRepository;
  }
}
