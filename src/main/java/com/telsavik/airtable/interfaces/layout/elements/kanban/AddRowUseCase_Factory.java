/*
 * Builds AddRowUseCase instances for Dagger. Each call to get asks the stored provider for a
 * RowRepository and passes it to the constructor, so each call returns a new use case.
 */
package com.telsavik.airtable.interfaces.layout.elements.kanban;

import com.telsavik.airtable.lib.repositories.rows.RowRepository;

import dagger.internal.Factory;
import dagger.internal.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast",
    "deprecation"
})
public final class AddRowUseCase_Factory implements Factory<AddRowUseCase> {
  private final Provider<RowRepository> rowRepositoryProvider;

  public AddRowUseCase_Factory(Provider<RowRepository> rowRepositoryProvider) {
    this.rowRepositoryProvider = rowRepositoryProvider;
  }

  @Override
  public AddRowUseCase get() {
    return newInstance(rowRepositoryProvider.get());
  }

  public static AddRowUseCase_Factory create(Provider<RowRepository> rowRepositoryProvider) {
    return new AddRowUseCase_Factory(rowRepositoryProvider);
  }

  // Builds the use case from a repository that has already been resolved; get delegates here, and
  // it can also be called directly without any provider.
  public static AddRowUseCase newInstance(RowRepository rowRepository) {
    return new AddRowUseCase(rowRepository);
  }
}
