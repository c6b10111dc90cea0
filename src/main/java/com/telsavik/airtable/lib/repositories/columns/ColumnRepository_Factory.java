/*
 * Assembles ColumnRepository from providers of a table repository, a view repository and a local
 * column plugin. The factory stores the three providers, and get() resolves them in that order and
 * hands the results to newInstance. The plugin argument is a LocalColumnRepositoryPlugin, which
 * itself needs a CoreColumnRepository, so building a ColumnRepository can pull in that whole
 * chain.
 */
package com.telsavik.airtable.lib.repositories.columns;

import com.telsavik.airtable.lib.repositories.airtableviews.ViewRepository;
import com.telsavik.airtable.lib.repositories.columns.local.LocalColumnRepositoryPlugin;
import com.telsavik.airtable.lib.repositories.tables.TableRepository;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class ColumnRepository_Factory implements Factory<ColumnRepository> {
  private final Provider<TableRepository> tableRepositoryProvider;

  private final Provider<ViewRepository> viewRepositoryProvider;

  private final Provider<LocalColumnRepositoryPlugin> localColumnRepositoryPluginProvider;

  public ColumnRepository_Factory(Provider<TableRepository> tableRepositoryProvider,
      Provider<ViewRepository> viewRepositoryProvider,
      Provider<LocalColumnRepositoryPlugin> localColumnRepositoryPluginProvider) {
    this.tableRepositoryProvider = tableRepositoryProvider;
    this.viewRepositoryProvider = viewRepositoryProvider;
    this.localColumnRepositoryPluginProvider = localColumnRepositoryPluginProvider;
  }

  @Override
  public ColumnRepository get() {
    // All three dependencies are resolved before the constructor runs. If one provider throws, the
    // values already resolved are dropped and nothing is built.
    return newInstance(tableRepositoryProvider.get(), viewRepositoryProvider.get(), localColumnRepositoryPluginProvider.get());
  }

  public static ColumnRepository_Factory create(Provider<TableRepository> tableRepositoryProvider,
      Provider<ViewRepository> viewRepositoryProvider,
      Provider<LocalColumnRepositoryPlugin> localColumnRepositoryPluginProvider) {
    return new ColumnRepository_Factory(tableRepositoryProvider, viewRepositoryProvider, localColumnRepositoryPluginProvider);
  }

  /**
   * Calls the constructor directly, so tests or manual wiring can pass their own instances here.
   */
  public static ColumnRepository newInstance(TableRepository tableRepository,
      ViewRepository viewRepository, LocalColumnRepositoryPlugin localColumnRepositoryPlugin) {
    return new ColumnRepository(tableRepository, viewRepository, localColumnRepositoryPlugin);
  }
}
