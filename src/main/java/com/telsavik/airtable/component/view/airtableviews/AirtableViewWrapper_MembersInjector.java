/*
 * Fills four repository and factory fields on an AirtableViewWrapper from Dagger providers.
 * injectMembers asks each provider for a value with get and hands it to the static setter for the
 * matching field, always in the same order: view, column and application repository, then column
 * type provider factory. The static setters can also be called one at a time, and they write the
 * fields directly, so those fields must be reachable from this package. The providers are fixed at
 * construction and reused on every injection.
 */
package com.telsavik.airtable.component.view.airtableviews;

import com.telsavik.airtable.core.lib.columntypes.ColumnTypeProviderFactory;
import com.telsavik.airtable.lib.repositories.airtableviews.ViewRepository;
import com.telsavik.airtable.lib.repositories.applications.ApplicationRepository;
import com.telsavik.airtable.lib.repositories.columns.ColumnRepository;

import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.Provider;

public final class AirtableViewWrapper_MembersInjector implements MembersInjector<AirtableViewWrapper> {
  private final Provider<ViewRepository> viewRepositoryProvider;

  private final Provider<ColumnRepository> columnRepositoryProvider;

  private final Provider<ApplicationRepository> applicationRepositoryProvider;

  private final Provider<ColumnTypeProviderFactory> columnTypeProviderFactoryProvider;

  public AirtableViewWrapper_MembersInjector(Provider<ViewRepository> viewRepositoryProvider,
      Provider<ColumnRepository> columnRepositoryProvider,
      Provider<ApplicationRepository> applicationRepositoryProvider,
      Provider<ColumnTypeProviderFactory> columnTypeProviderFactoryProvider) {
    this.viewRepositoryProvider = viewRepositoryProvider;
    this.columnRepositoryProvider = columnRepositoryProvider;
    this.applicationRepositoryProvider = applicationRepositoryProvider;
    this.columnTypeProviderFactoryProvider = columnTypeProviderFactoryProvider;
  }

  /**
   * Static factory that builds the injector from the four providers.
   */
  public static MembersInjector<AirtableViewWrapper> create(
      Provider<ViewRepository> viewRepositoryProvider,
      Provider<ColumnRepository> columnRepositoryProvider,
      Provider<ApplicationRepository> applicationRepositoryProvider,
      Provider<ColumnTypeProviderFactory> columnTypeProviderFactoryProvider) {
    return new AirtableViewWrapper_MembersInjector(viewRepositoryProvider, columnRepositoryProvider, applicationRepositoryProvider, columnTypeProviderFactoryProvider);
  }

  @Override
  public void injectMembers(AirtableViewWrapper instance) {
    injectViewRepository(instance, viewRepositoryProvider.get());
    injectColumnRepository(instance, columnRepositoryProvider.get());
    injectApplicationRepository(instance, applicationRepositoryProvider.get());
    injectColumnTypeProviderFactory(instance, columnTypeProviderFactoryProvider.get());
  }

  /**
   * The annotation string names the exact field this setter writes and must match that field on
   * AirtableViewWrapper.
   */
  @InjectedFieldSignature("com.telsavik.airtable.component.view.airtableviews.AirtableViewWrapper.viewRepository")
  public static void injectViewRepository(AirtableViewWrapper instance,
      ViewRepository viewRepository) {
    // Plain assignment with no null check; whatever the provider returned is stored.
    instance.viewRepository = viewRepository;
  }

  @InjectedFieldSignature("com.telsavik.airtable.component.view.airtableviews.AirtableViewWrapper.columnRepository")
  public static void injectColumnRepository(AirtableViewWrapper instance,
      ColumnRepository columnRepository) {
    instance.columnRepository = columnRepository;
  }

  @InjectedFieldSignature("com.telsavik.airtable.component.view.airtableviews.AirtableViewWrapper.applicationRepository")
  public static void injectApplicationRepository(AirtableViewWrapper instance,
      ApplicationRepository applicationRepository) {
    instance.applicationRepository = applicationRepository;
  }

  @InjectedFieldSignature("com.telsavik.airtable.component.view.airtableviews.AirtableViewWrapper.columnTypeProviderFactory")
  public static void injectColumnTypeProviderFactory(AirtableViewWrapper instance,
      ColumnTypeProviderFactory columnTypeProviderFactory) {
    instance.columnTypeProviderFactory = columnTypeProviderFactory;
  }
}
