/*
 * Builds DeleteRowButtonPageElementViewModel instances for Dagger from four providers: a row
 * repository, a permissions manager, an HTTP client and a generic HTTP error publisher. The
 * constructor and create() only store the providers. Each get() pulls one value from each provider
 * in that order, and newInstance passes them to the view model constructor in the same order.
 */
package com.telsavik.airtable.interfaces.layout.elements.button.renderers;

import com.telsavik.airtable.lib.permissions.PermissionsManager;
import com.telsavik.airtable.lib.repositories.errors.GenericHttpErrorPublisher;
import com.telsavik.airtable.lib.repositories.rows.RowRepository;
import com.telsavik.http.lib.client.AirtableHttpClient;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class DeleteRowButtonPageElementViewModel_Factory implements Factory<DeleteRowButtonPageElementViewModel> {
  /**
   * None of the four providers is called until get(), so dependencies are only requested when a
   * view model is built.
   */
  private final Provider<RowRepository> rowRepositoryProvider;

  private final Provider<PermissionsManager> permissionsManagerProvider;

  private final Provider<AirtableHttpClient> httpClientProvider;

  private final Provider<GenericHttpErrorPublisher> genericHttpErrorPublisherProvider;

  public DeleteRowButtonPageElementViewModel_Factory(
      Provider<RowRepository> rowRepositoryProvider,
      Provider<PermissionsManager> permissionsManagerProvider,
      Provider<AirtableHttpClient> httpClientProvider,
      Provider<GenericHttpErrorPublisher> genericHttpErrorPublisherProvider) {
    this.rowRepositoryProvider = rowRepositoryProvider;
    this.permissionsManagerProvider = permissionsManagerProvider;
    this.httpClientProvider = httpClientProvider;
    this.genericHttpErrorPublisherProvider = genericHttpErrorPublisherProvider;
  }

  @Override
  public DeleteRowButtonPageElementViewModel get() {
    // Each call yields a new view model, because newInstance always invokes the constructor. The
    // four provider get() calls run left to right before it.
    return newInstance(rowRepositoryProvider.get(), permissionsManagerProvider.get(), httpClientProvider.get(), genericHttpErrorPublisherProvider.get());
  }

  public static DeleteRowButtonPageElementViewModel_Factory create(
      Provider<RowRepository> rowRepositoryProvider,
      Provider<PermissionsManager> permissionsManagerProvider,
      Provider<AirtableHttpClient> httpClientProvider,
      Provider<GenericHttpErrorPublisher> genericHttpErrorPublisherProvider) {
    return new DeleteRowButtonPageElementViewModel_Factory(rowRepositoryProvider, permissionsManagerProvider, httpClientProvider, genericHttpErrorPublisherProvider);
  }

  /**
   * Lets a caller that already holds all four dependencies build the view model without going
   * through any provider.
   */
  public static DeleteRowButtonPageElementViewModel newInstance(RowRepository rowRepository,
      PermissionsManager permissionsManager, AirtableHttpClient httpClient,
      GenericHttpErrorPublisher genericHttpErrorPublisher) {
    return new DeleteRowButtonPageElementViewModel(rowRepository, permissionsManager, httpClient, genericHttpErrorPublisher);
  }
}
