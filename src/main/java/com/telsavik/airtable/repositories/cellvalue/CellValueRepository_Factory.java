/*
 * Assembles CellValueRepository from six plugins: the primitive, selects, array-type and
 * foreign-key update plugins, an attachments remove plugin and an UpdateCellsFromUserPlugin. get()
 * asks each plugin provider once per call, in that order, and passes the results to newInstance().
 * Four of the six plugin types are built by factories in this package. Through those factories the
 * repository's plugins depend on the HTTP client, the error publisher and the session scope,
 * rather than this class taking them directly.
 */
package com.telsavik.airtable.repositories.cellvalue;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class CellValueRepository_Factory implements Factory<CellValueRepository> {
  private final Provider<PrimitiveCellUpdatePlugin> primitiveCellUpdatePluginProvider;

  private final Provider<SelectsDataUpdatePlugin> selectsDataUpdatePluginProvider;

  /**
   * The array-type plugin is a direct dependency here and also a dependency of
   * ForeignKeyDataUpdatePlugin. Whether both receive the same instance depends on how the
   * ArrayTypeDataUpdatePlugin provider is scoped.
   */
  private final Provider<ArrayTypeDataUpdatePlugin> arrayTypeDataUpdatePluginProvider;

  private final Provider<ForeignKeyDataUpdatePlugin> foreignKeyDataUpdatePluginProvider;

  private final Provider<AttachmentsDataRemovePlugin> attachmentsDataRemovePluginProvider;

  private final Provider<UpdateCellsFromUserPlugin> updateCellsFromUserPluginProvider;

  public CellValueRepository_Factory(Provider<PrimitiveCellUpdatePlugin> primitiveCellUpdatePluginProvider,
      Provider<SelectsDataUpdatePlugin> selectsDataUpdatePluginProvider,
      Provider<ArrayTypeDataUpdatePlugin> arrayTypeDataUpdatePluginProvider,
      Provider<ForeignKeyDataUpdatePlugin> foreignKeyDataUpdatePluginProvider,
      Provider<AttachmentsDataRemovePlugin> attachmentsDataRemovePluginProvider,
      Provider<UpdateCellsFromUserPlugin> updateCellsFromUserPluginProvider) {
    this.primitiveCellUpdatePluginProvider = primitiveCellUpdatePluginProvider;
    this.selectsDataUpdatePluginProvider = selectsDataUpdatePluginProvider;
    this.arrayTypeDataUpdatePluginProvider = arrayTypeDataUpdatePluginProvider;
    this.foreignKeyDataUpdatePluginProvider = foreignKeyDataUpdatePluginProvider;
    this.attachmentsDataRemovePluginProvider = attachmentsDataRemovePluginProvider;
    this.updateCellsFromUserPluginProvider = updateCellsFromUserPluginProvider;
  }

  @Override
  public CellValueRepository get() {
    // The six providers are resolved left to right. If one throws, the providers after it are not
    // asked and no repository is built.
    return newInstance(primitiveCellUpdatePluginProvider.get(), selectsDataUpdatePluginProvider.get(), arrayTypeDataUpdatePluginProvider.get(), foreignKeyDataUpdatePluginProvider.get(), attachmentsDataRemovePluginProvider.get(), updateCellsFromUserPluginProvider.get());
  }

  public static CellValueRepository_Factory create(
      Provider<PrimitiveCellUpdatePlugin> primitiveCellUpdatePluginProvider,
      Provider<SelectsDataUpdatePlugin> selectsDataUpdatePluginProvider,
      Provider<ArrayTypeDataUpdatePlugin> arrayTypeDataUpdatePluginProvider,
      Provider<ForeignKeyDataUpdatePlugin> foreignKeyDataUpdatePluginProvider,
      Provider<AttachmentsDataRemovePlugin> attachmentsDataRemovePluginProvider,
      Provider<UpdateCellsFromUserPlugin> updateCellsFromUserPluginProvider) {
    return new CellValueRepository_Factory(primitiveCellUpdatePluginProvider, selectsDataUpdatePluginProvider, arrayTypeDataUpdatePluginProvider, foreignKeyDataUpdatePluginProvider, attachmentsDataRemovePluginProvider, updateCellsFromUserPluginProvider);
  }

  public static CellValueRepository newInstance(
      PrimitiveCellUpdatePlugin primitiveCellUpdatePlugin,
      SelectsDataUpdatePlugin selectsDataUpdatePlugin,
      ArrayTypeDataUpdatePlugin arrayTypeDataUpdatePlugin,
      ForeignKeyDataUpdatePlugin foreignKeyDataUpdatePlugin,
      AttachmentsDataRemovePlugin attachmentsDataRemovePlugin,
      UpdateCellsFromUserPlugin updateCellsFromUserPlugin) {
    // Parameters map one-to-one onto the constructor by position. All six types differ, so
    // swapping two fails to compile, but the order must still be kept in step with create() and
    // get().
    return new CellValueRepository(primitiveCellUpdatePlugin, selectsDataUpdatePlugin, arrayTypeDataUpdatePlugin, foreignKeyDataUpdatePlugin, attachmentsDataRemovePlugin, updateCellsFromUserPlugin);
  }
}
