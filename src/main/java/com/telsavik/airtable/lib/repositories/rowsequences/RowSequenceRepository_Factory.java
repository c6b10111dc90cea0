/*
 * Creates RowSequenceRepository objects from a single CoreRowSequenceRepository provider. Each
 * get() takes one repository from the provider and passes it to newInstance, which calls the
 * RowSequenceRepository constructor.
 */
package com.telsavik.airtable.lib.repositories.rowsequences;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class RowSequenceRepository_Factory implements Factory<RowSequenceRepository> {
  private final Provider<CoreRowSequenceRepository> coreRowSequenceRepositoryProvider;

  /**
   * No null check is made here. A null provider is only noticed when get() dereferences it and
   * throws NullPointerException.
   */
  public RowSequenceRepository_Factory(
      Provider<CoreRowSequenceRepository> coreRowSequenceRepositoryProvider) {
    this.coreRowSequenceRepositoryProvider = coreRowSequenceRepositoryProvider;
  }

  @Override
  public RowSequenceRepository get() {
    return newInstance(coreRowSequenceRepositoryProvider.get());
  }

  public static RowSequenceRepository_Factory create(
      Provider<CoreRowSequenceRepository> coreRowSequenceRepositoryProvider) {
    return new RowSequenceRepository_Factory(coreRowSequenceRepositoryProvider);
  }

  public static RowSequenceRepository newInstance(
      CoreRowSequenceRepository coreRowSequenceRepository) {
    return new RowSequenceRepository(coreRowSequenceRepository);
  }
}
