/*
 * Builds RevertableActionHandler instances for Dagger from an Android Context, a
 * SubstantialUndoableActionRepository and a RowUnitRepository. The three providers are only stored
 * at construction. Each get() resolves them in that order and hands them to newInstance, so every
 * call returns a new handler.
 */
package com.telsavik.airtable.realtime.changeshandler;

import android.content.Context;

import com.telsavik.airtable.lib.repositories.RowUnitRepository;
import com.telsavik.airtable.lib.repositories.undo.SubstantialUndoableActionRepository;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class RevertableActionHandler_Factory implements Factory<RevertableActionHandler> {
  private final Provider<Context> contextProvider;

  private final Provider<SubstantialUndoableActionRepository> substantialUndoableActionRepositoryProvider;

  private final Provider<RowUnitRepository> rowUnitRepositoryProvider;

  public RevertableActionHandler_Factory(Provider<Context> contextProvider,
      Provider<SubstantialUndoableActionRepository> substantialUndoableActionRepositoryProvider,
      Provider<RowUnitRepository> rowUnitRepositoryProvider) {
    this.contextProvider = contextProvider;
    this.substantialUndoableActionRepositoryProvider = substantialUndoableActionRepositoryProvider;
    this.rowUnitRepositoryProvider = rowUnitRepositoryProvider;
  }

  /**
   * Resolves context, undo repository and row repository in order. If one throws, the later ones
   * are not called and no handler is returned.
   */
  @Override
  public RevertableActionHandler get() {
    return newInstance(contextProvider.get(), substantialUndoableActionRepositoryProvider.get(), rowUnitRepositoryProvider.get());
  }

  public static RevertableActionHandler_Factory create(Provider<Context> contextProvider,
      Provider<SubstantialUndoableActionRepository> substantialUndoableActionRepositoryProvider,
      Provider<RowUnitRepository> rowUnitRepositoryProvider) {
    return new RevertableActionHandler_Factory(contextProvider, substantialUndoableActionRepositoryProvider, rowUnitRepositoryProvider);
  }

  /**
   * Static path that builds a handler from concrete values without providers, using the same
   * argument order as the constructor.
   */
  public static RevertableActionHandler newInstance(Context context,
      SubstantialUndoableActionRepository substantialUndoableActionRepository,
      RowUnitRepository rowUnitRepository) {
    return new RevertableActionHandler(context, substantialUndoableActionRepository, rowUnitRepository);
  }
}
