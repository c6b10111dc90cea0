/*
 * Supplies LocalPrimitiveCellUpdatePlugin, whose only dependency is a TableDataManager taken from
 * the stored provider on each get() call.
 */
package com.telsavik.airtable.repositories.cellvalue;

import com.telsavik.airtable.core.lib.columntypes.tabledata.TableDataManager;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class LocalPrimitiveCellUpdatePlugin_Factory implements Factory<LocalPrimitiveCellUpdatePlugin> {
  private final Provider<TableDataManager> tableDataManagerProvider;

  public LocalPrimitiveCellUpdatePlugin_Factory(
      Provider<TableDataManager> tableDataManagerProvider) {
    this.tableDataManagerProvider = tableDataManagerProvider;
  }

  @Override
  public LocalPrimitiveCellUpdatePlugin get() {
    // Nothing is cached here, so every call builds a new plugin. Whether the TableDataManager is
    // shared between those plugins depends on how its provider is bound.
    return newInstance(tableDataManagerProvider.get());
  }

  public static LocalPrimitiveCellUpdatePlugin_Factory create(
      Provider<TableDataManager> tableDataManagerProvider) {
    return new LocalPrimitiveCellUpdatePlugin_Factory(tableDataManagerProvider);
  }

  public static LocalPrimitiveCellUpdatePlugin newInstance(TableDataManager tableDataManager) {
    return new LocalPrimitiveCellUpdatePlugin(tableDataManager);
  }
}
