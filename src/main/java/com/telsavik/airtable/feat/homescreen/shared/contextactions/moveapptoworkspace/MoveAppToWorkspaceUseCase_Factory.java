/*
 * Builds MoveAppToWorkspaceUseCase from an HTTP client, a session mutator, a use case that syncs
 * bridge data for an application created over HTTP, and a generic HTTP error publisher. get()
 * resolves those four providers in that order and forwards the values to newInstance, which calls
 * the constructor, so each call returns a new use case. The same use case type is also fed into
 * MoveAppToNewWorkspaceUseCase and the bottom-sheet view model through their factories in this
 * package.
 */
package com.telsavik.airtable.feat.homescreen.shared.contextactions.moveapptoworkspace;

import com.telsavik.airtable.feat.homescreen.shared.usecases.SyncBridgeDataWithNewHttpCreatedApplicationUseCase;
import com.telsavik.airtable.lib.repositories.errors.GenericHttpErrorPublisher;
import com.telsavik.airtable.usersession.MobileSessionMutator;
import com.telsavik.http.lib.client.AirtableHttpClient;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class MoveAppToWorkspaceUseCase_Factory implements Factory<MoveAppToWorkspaceUseCase> {
  private final Provider<AirtableHttpClient> airtableHttpClientProvider;

  /**
   * Supplies a MobileSessionMutator. The field name drops the Mobile prefix, but the graph matches
   * on the type.
   */
  private final Provider<MobileSessionMutator> sessionMutatorProvider;

  private final Provider<SyncBridgeDataWithNewHttpCreatedApplicationUseCase> syncBridgeDataProvider;

  private final Provider<GenericHttpErrorPublisher> genericHttpErrorPublisherProvider;

  public MoveAppToWorkspaceUseCase_Factory(
      Provider<AirtableHttpClient> airtableHttpClientProvider,
      Provider<MobileSessionMutator> sessionMutatorProvider,
      Provider<SyncBridgeDataWithNewHttpCreatedApplicationUseCase> syncBridgeDataProvider,
      Provider<GenericHttpErrorPublisher> genericHttpErrorPublisherProvider) {
    this.airtableHttpClientProvider = airtableHttpClientProvider;
    this.sessionMutatorProvider = sessionMutatorProvider;
    this.syncBridgeDataProvider = syncBridgeDataProvider;
    this.genericHttpErrorPublisherProvider = genericHttpErrorPublisherProvider;
  }

  @Override
  public MoveAppToWorkspaceUseCase get() {
    return newInstance(airtableHttpClientProvider.get(), sessionMutatorProvider.get(), syncBridgeDataProvider.get(), genericHttpErrorPublisherProvider.get());
  }

  public static MoveAppToWorkspaceUseCase_Factory create(
      Provider<AirtableHttpClient> airtableHttpClientProvider,
      Provider<MobileSessionMutator> sessionMutatorProvider,
      Provider<SyncBridgeDataWithNewHttpCreatedApplicationUseCase> syncBridgeDataProvider,
      Provider<GenericHttpErrorPublisher> genericHttpErrorPublisherProvider) {
    return new MoveAppToWorkspaceUseCase_Factory(airtableHttpClientProvider, sessionMutatorProvider, syncBridgeDataProvider, genericHttpErrorPublisherProvider);
  }

  /**
   * Usable without the graph. All four dependencies must be supplied by the caller in constructor
   * order.
   */
  public static MoveAppToWorkspaceUseCase newInstance(AirtableHttpClient airtableHttpClient,
      MobileSessionMutator sessionMutator,
      SyncBridgeDataWithNewHttpCreatedApplicationUseCase syncBridgeData,
      GenericHttpErrorPublisher genericHttpErrorPublisher) {
    return new MoveAppToWorkspaceUseCase(airtableHttpClient, sessionMutator, syncBridgeData, genericHttpErrorPublisher);
  }
}
