/*
 * Produces a ChangesMessageHandler made of three sub-handlers: one for model creates, destroys and
 * order changes, one for model updates, and one for revertable actions. get resolves each
 * sub-handler provider once per call and passes the results to the constructor in that fixed
 * order. create and newInstance are the static routes to a factory and to a handler.
 */
package com.telsavik.airtable.realtime.changeshandler;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class ChangesMessageHandler_Factory implements Factory<ChangesMessageHandler> {
  private final Provider<ModelCreatesAndDestroysAndOrderChangesHandler> modelCreatesAndDestroysAndOrderChangesHandlerProvider;

  private final Provider<ModelUpdatesHandler> modelUpdatesHandlerProvider;

  private final Provider<RevertableActionHandler> revertableActionHandlerProvider;

  public ChangesMessageHandler_Factory(
      Provider<ModelCreatesAndDestroysAndOrderChangesHandler> modelCreatesAndDestroysAndOrderChangesHandlerProvider,
      Provider<ModelUpdatesHandler> modelUpdatesHandlerProvider,
      Provider<RevertableActionHandler> revertableActionHandlerProvider) {
    this.modelCreatesAndDestroysAndOrderChangesHandlerProvider = modelCreatesAndDestroysAndOrderChangesHandlerProvider;
    this.modelUpdatesHandlerProvider = modelUpdatesHandlerProvider;
    this.revertableActionHandlerProvider = revertableActionHandlerProvider;
  }

  @Override
  public ChangesMessageHandler get() {
    // Each call builds a new handler around whatever the three providers return at that moment.
    // Whether sub-handlers are shared between handlers depends on how those providers are bound,
    // not on this class.
    return newInstance(modelCreatesAndDestroysAndOrderChangesHandlerProvider.get(), modelUpdatesHandlerProvider.get(), revertableActionHandlerProvider.get());
  }

  public static ChangesMessageHandler_Factory create(
      Provider<ModelCreatesAndDestroysAndOrderChangesHandler> modelCreatesAndDestroysAndOrderChangesHandlerProvider,
      Provider<ModelUpdatesHandler> modelUpdatesHandlerProvider,
      Provider<RevertableActionHandler> revertableActionHandlerProvider) {
    return new ChangesMessageHandler_Factory(modelCreatesAndDestroysAndOrderChangesHandlerProvider, modelUpdatesHandlerProvider, revertableActionHandlerProvider);
  }

  public static ChangesMessageHandler newInstance(
      ModelCreatesAndDestroysAndOrderChangesHandler modelCreatesAndDestroysAndOrderChangesHandler,
      ModelUpdatesHandler modelUpdatesHandler, RevertableActionHandler revertableActionHandler) {
    return new ChangesMessageHandler(modelCreatesAndDestroysAndOrderChangesHandler, modelUpdatesHandler, revertableActionHandler);
  }
}
