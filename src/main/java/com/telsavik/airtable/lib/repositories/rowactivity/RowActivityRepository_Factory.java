/*
 * Assembles RowActivityRepository for Dagger from the five row activity plugins beside it: stream,
 * update, destroy comment, create comment and comment reaction. The repository's constructor takes
 * only these plugins. The HTTP client, session, table, scope and clock types seen in the other
 * factories here are inputs of the plugins, not of the repository. As elsewhere, providers are
 * stored at construction and resolved only inside get.
 */
package com.telsavik.airtable.lib.repositories.rowactivity;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class RowActivityRepository_Factory implements Factory<RowActivityRepository> {
  private final Provider<StreamRowActivityPlugin> streamRowActivityPluginProvider;

  private final Provider<UpdateRowActivityPlugin> updateRowActivityPluginProvider;

  private final Provider<DestroyRowCommentPlugin> destroyRowCommentPluginProvider;

  private final Provider<CreateRowCommentPlugin> createRowCommentPluginProvider;

  /**
   * Holds the comment reaction plugin, which is passed as the last constructor argument and
   * arrives in newInstance as the commentReactionPlugin parameter.
   */
  private final Provider<CommentReactionPlugin> commentReactionDelegateProvider;

  public RowActivityRepository_Factory(
      Provider<StreamRowActivityPlugin> streamRowActivityPluginProvider,
      Provider<UpdateRowActivityPlugin> updateRowActivityPluginProvider,
      Provider<DestroyRowCommentPlugin> destroyRowCommentPluginProvider,
      Provider<CreateRowCommentPlugin> createRowCommentPluginProvider,
      Provider<CommentReactionPlugin> commentReactionDelegateProvider) {
    this.streamRowActivityPluginProvider = streamRowActivityPluginProvider;
    this.updateRowActivityPluginProvider = updateRowActivityPluginProvider;
    this.destroyRowCommentPluginProvider = destroyRowCommentPluginProvider;
    this.createRowCommentPluginProvider = createRowCommentPluginProvider;
    this.commentReactionDelegateProvider = commentReactionDelegateProvider;
  }

  @Override
  public RowActivityRepository get() {
    // Resolves the plugins in the order stream, update, destroy, create, reaction. A provider that
    // throws stops the rest, and no repository is built. Each successful call returns a new
    // repository.
    return newInstance(streamRowActivityPluginProvider.get(), updateRowActivityPluginProvider.get(), destroyRowCommentPluginProvider.get(), createRowCommentPluginProvider.get(), commentReactionDelegateProvider.get());
  }

  public static RowActivityRepository_Factory create(
      Provider<StreamRowActivityPlugin> streamRowActivityPluginProvider,
      Provider<UpdateRowActivityPlugin> updateRowActivityPluginProvider,
      Provider<DestroyRowCommentPlugin> destroyRowCommentPluginProvider,
      Provider<CreateRowCommentPlugin> createRowCommentPluginProvider,
      Provider<CommentReactionPlugin> commentReactionDelegateProvider) {
    return new RowActivityRepository_Factory(streamRowActivityPluginProvider, updateRowActivityPluginProvider, destroyRowCommentPluginProvider, createRowCommentPluginProvider, commentReactionDelegateProvider);
  }

  /**
   * Lets a caller assemble the repository from plugins it built itself, for example with
   * newInstance on each plugin factory. All five types differ, so the compiler enforces the
   * argument order.
   */
  public static RowActivityRepository newInstance(
      StreamRowActivityPlugin streamRowActivityPlugin,
      UpdateRowActivityPlugin updateRowActivityPlugin,
      DestroyRowCommentPlugin destroyRowCommentPlugin,
      CreateRowCommentPlugin createRowCommentPlugin,
      CommentReactionPlugin commentReactionPlugin) {
    return new RowActivityRepository(streamRowActivityPlugin, updateRowActivityPlugin, destroyRowCommentPlugin, createRowCommentPlugin, commentReactionPlugin);
  }
}
