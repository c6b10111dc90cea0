/*
 * Builds TableViewNavigationService instances for Dagger from four providers: a session manager
 * and the view, application and table repositories. The component calls create once to wrap the
 * providers. Each later get() resolves all four and passes them to newInstance, which calls the
 * constructor directly. The factory keeps no built instance, so whether instances are reused
 * across get() calls is decided by the component's scoping, not here.
 */
package com.telsavik.airtable.services.applicationia;

import com.telsavik.airtable.lib.repositories.airtableviews.ViewRepository;
import com.telsavik.airtable.lib.repositories.applications.ApplicationRepository;
import com.telsavik.airtable.lib.repositories.tables.TableRepository;
import com.telsavik.airtable.usersession.MobileSessionManager;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class TableViewNavigationService_Factory implements Factory<TableViewNavigationService> {
  private final Provider<MobileSessionManager> mobileSessionManagerProvider;

  private final Provider<ViewRepository> viewRepositoryProvider;

  private final Provider<ApplicationRepository> applicationRepositoryProvider;

  private final Provider<TableRepository> tableRepositoryProvider;

  public TableViewNavigationService_Factory(
      Provider<MobileSessionManager> mobileSessionManagerProvider,
      Provider<ViewRepository> viewRepositoryProvider,
      Provider<ApplicationRepository> applicationRepositoryProvider,
      Provider<TableRepository> tableRepositoryProvider) {
    this.mobileSessionManagerProvider = mobileSessionManagerProvider;
    this.viewRepositoryProvider = viewRepositoryProvider;
    this.applicationRepositoryProvider = applicationRepositoryProvider;
    this.tableRepositoryProvider = tableRepositoryProvider;
  }

  /**
   * Resolves the providers in constructor order on every call; if one throws, the later ones are
   * never asked.
   */
  @Override
  public TableViewNavigationService get() {
    return newInstance(mobileSessionManagerProvider.get(), viewRepositoryProvider.get(), applicationRepositoryProvider.get(), tableRepositoryProvider.get());
  }

  /**
   * Only wraps the providers; no provider is resolved until get() is called.
   */
  public static TableViewNavigationService_Factory create(
      Provider<MobileSessionManager> mobileSessionManagerProvider,
      Provider<ViewRepository> viewRepositoryProvider,
      Provider<ApplicationRepository> applicationRepositoryProvider,
      Provider<TableRepository> tableRepositoryProvider) {
    return new TableViewNavigationService_Factory(mobileSessionManagerProvider, viewRepositoryProvider, applicationRepositoryProvider, tableRepositoryProvider);
  }

  /**
   * Lets other code build the service from ready values without providers. Argument order must
   * match the constructor.
   */
  public static TableViewNavigationService newInstance(
      MobileSessionManager mobileSessionManager, ViewRepository viewRepository,
      ApplicationRepository applicationRepository, TableRepository tableRepository) {
    return new TableViewNavigationService(mobileSessionManager, viewRepository, applicationRepository, tableRepository);
  }
}
