/*
 * Creates LocalCellValueRepository from a LocalPrimitiveCellUpdatePlugin and a
 * LocalArrayTypeDataUpdatePlugin, resolving both providers on every get() call. The repository it
 * produces is a dependency of PrimitiveCellUpdatePlugin and ArrayTypeDataUpdatePlugin, so those
 * plugins sit on top of this local pair.
 */
package com.telsavik.airtable.repositories.cellvalue;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class LocalCellValueRepository_Factory implements Factory<LocalCellValueRepository> {
  private final Provider<LocalPrimitiveCellUpdatePlugin> localPrimitiveCellUpdatePluginProvider;

  private final Provider<LocalArrayTypeDataUpdatePlugin> localArrayTypeDataUpdatePluginProvider;

  public LocalCellValueRepository_Factory(
      Provider<LocalPrimitiveCellUpdatePlugin> localPrimitiveCellUpdatePluginProvider,
      Provider<LocalArrayTypeDataUpdatePlugin> localArrayTypeDataUpdatePluginProvider) {
    this.localPrimitiveCellUpdatePluginProvider = localPrimitiveCellUpdatePluginProvider;
    this.localArrayTypeDataUpdatePluginProvider = localArrayTypeDataUpdatePluginProvider;
  }

  @Override
  public LocalCellValueRepository get() {
    // The primitive plugin goes first and the array plugin second, matching the constructor. With
    // no null checks here, a null provider fails with a NullPointerException at this call.
    return newInstance(localPrimitiveCellUpdatePluginProvider.get(), localArrayTypeDataUpdatePluginProvider.get());
  }

  public static LocalCellValueRepository_Factory create(
      Provider<LocalPrimitiveCellUpdatePlugin> localPrimitiveCellUpdatePluginProvider,
      Provider<LocalArrayTypeDataUpdatePlugin> localArrayTypeDataUpdatePluginProvider) {
    return new LocalCellValueRepository_Factory(localPrimitiveCellUpdatePluginProvider, localArrayTypeDataUpdatePluginProvider);
  }

  public static LocalCellValueRepository newInstance(
      LocalPrimitiveCellUpdatePlugin localPrimitiveCellUpdatePlugin,
      LocalArrayTypeDataUpdatePlugin localArrayTypeDataUpdatePlugin) {
    return new LocalCellValueRepository(localPrimitiveCellUpdatePlugin, localArrayTypeDataUpdatePlugin);
  }
}
