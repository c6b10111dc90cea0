/*
 * Assembles a RowCommentsRepository from three plugins, for reading, adding and destroying row
 * comments, each obtained from its own provider. get() resolves the read, add and destroy plugins
 * in that order and passes them to the repository constructor through newInstance. When the plugin
 * providers are the plugin factories of this package, one get() here also cascades into resolving
 * their HTTP clients, repositories and adapters.
 */
package com.telsavik.airtable.lib.repositories.rows.comments;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RowCommentsRepository_Factory implements Factory<RowCommentsRepository> {
  private final Provider<ReadRowCommentsPlugin> readRowCommentsPluginProvider;

  private final Provider<AddNewRowCommentPlugin> addNewRowCommentPluginProvider;

  private final Provider<DestroyRowCommentPlugin> destroyRowCommentPluginProvider;

  public RowCommentsRepository_Factory(
      Provider<ReadRowCommentsPlugin> readRowCommentsPluginProvider,
      Provider<AddNewRowCommentPlugin> addNewRowCommentPluginProvider,
      Provider<DestroyRowCommentPlugin> destroyRowCommentPluginProvider) {
    this.readRowCommentsPluginProvider = readRowCommentsPluginProvider;
    this.addNewRowCommentPluginProvider = addNewRowCommentPluginProvider;
    this.destroyRowCommentPluginProvider = destroyRowCommentPluginProvider;
  }

  @Override
  public RowCommentsRepository get() {
    // If a plugin provider throws, the plugins already resolved earlier in the argument list are
    // dropped and no repository is returned.
    return newInstance(readRowCommentsPluginProvider.get(), addNewRowCommentPluginProvider.get(), destroyRowCommentPluginProvider.get());
  }

  public static RowCommentsRepository_Factory create(
      Provider<ReadRowCommentsPlugin> readRowCommentsPluginProvider,
      Provider<AddNewRowCommentPlugin> addNewRowCommentPluginProvider,
      Provider<DestroyRowCommentPlugin> destroyRowCommentPluginProvider) {
    return new RowCommentsRepository_Factory(readRowCommentsPluginProvider, addNewRowCommentPluginProvider, destroyRowCommentPluginProvider);
  }

  public static RowCommentsRepository newInstance(ReadRowCommentsPlugin readRowCommentsPlugin,
      AddNewRowCommentPlugin addNewRowCommentPlugin,
      DestroyRowCommentPlugin destroyRowCommentPlugin) {
    return new RowCommentsRepository(readRowCommentsPlugin, addNewRowCommentPlugin, destroyRowCommentPlugin);
  }
}
