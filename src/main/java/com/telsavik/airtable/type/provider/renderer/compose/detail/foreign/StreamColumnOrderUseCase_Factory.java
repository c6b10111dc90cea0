/*
 * Builds StreamColumnOrderUseCase objects for Dagger from a single ColumnRepository provider. get
 * resolves the provider and passes the repository to newInstance, which calls the use-case
 * constructor.
 */
package com.telsavik.airtable.type.provider.renderer.compose.detail.foreign;

import com.telsavik.airtable.lib.repositories.columns.ColumnRepository;

import dagger.internal.Factory;
import dagger.internal.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class StreamColumnOrderUseCase_Factory implements Factory<StreamColumnOrderUseCase> {
  private final Provider<ColumnRepository> columnRepositoryProvider;

  public StreamColumnOrderUseCase_Factory(Provider<ColumnRepository> columnRepositoryProvider) {
    this.columnRepositoryProvider = columnRepositoryProvider;
  }

  @Override
  public StreamColumnOrderUseCase get() {
    // The repository is fetched on each get call rather than once at construction, so the
    // provider's scoping decides whether separate use cases share one repository.
    return newInstance(columnRepositoryProvider.get());
  }

  public static StreamColumnOrderUseCase_Factory create(
      Provider<ColumnRepository> columnRepositoryProvider) {
    return new StreamColumnOrderUseCase_Factory(columnRepositoryProvider);
  }

  public static StreamColumnOrderUseCase newInstance(ColumnRepository columnRepository) {
    return new StreamColumnOrderUseCase(columnRepository);
  }
}
