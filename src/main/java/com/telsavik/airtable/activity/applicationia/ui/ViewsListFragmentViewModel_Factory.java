/*
 * Builds ViewsListFragmentViewModel for Dagger from four providers: an application repository, a
 * permissions manager, a mobile session manager and an exception logger. The factory keeps the
 * providers. On each get it pulls one value from each and passes them to newInstance, which calls
 * the constructor in that fixed argument order. create is a static shorthand for the constructor.
 */
package com.telsavik.airtable.activity.applicationia.ui;

import com.telsavik.airtable.android.core.lib.interfaces.ExceptionLogger;
import com.telsavik.airtable.lib.permissions.PermissionsManager;
import com.telsavik.airtable.lib.repositories.applications.ApplicationRepository;
import com.telsavik.airtable.usersession.MobileSessionManager;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class ViewsListFragmentViewModel_Factory implements Factory<ViewsListFragmentViewModel> {
  private final Provider<ApplicationRepository> applicationRepositoryProvider;

  private final Provider<PermissionsManager> permissionsManagerProvider;

  private final Provider<MobileSessionManager> mobileSessionManagerProvider;

  private final Provider<ExceptionLogger> exceptionLoggerProvider;

  public ViewsListFragmentViewModel_Factory(
      Provider<ApplicationRepository> applicationRepositoryProvider,
      Provider<PermissionsManager> permissionsManagerProvider,
      Provider<MobileSessionManager> mobileSessionManagerProvider,
      Provider<ExceptionLogger> exceptionLoggerProvider) {
    this.applicationRepositoryProvider = applicationRepositoryProvider;
    this.permissionsManagerProvider = permissionsManagerProvider;
    this.mobileSessionManagerProvider = mobileSessionManagerProvider;
    this.exceptionLoggerProvider = exceptionLoggerProvider;
  }

  @Override
  public ViewsListFragmentViewModel get() {
    // Each call queries all four providers afresh and builds a new view model. Whether the
    // dependencies are shared therefore depends on the providers' scopes, not on this factory.
    return newInstance(applicationRepositoryProvider.get(), permissionsManagerProvider.get(), mobileSessionManagerProvider.get(), exceptionLoggerProvider.get());
  }

  public static ViewsListFragmentViewModel_Factory create(
      Provider<ApplicationRepository> applicationRepositoryProvider,
      Provider<PermissionsManager> permissionsManagerProvider,
      Provider<MobileSessionManager> mobileSessionManagerProvider,
      Provider<ExceptionLogger> exceptionLoggerProvider) {
    return new ViewsListFragmentViewModel_Factory(applicationRepositoryProvider, permissionsManagerProvider, mobileSessionManagerProvider, exceptionLoggerProvider);
  }

  /**
   * Static, so a caller that already holds the four dependencies can build the view model without
   * any providers. Arguments go to the constructor in the same positions.
   */
  public static ViewsListFragmentViewModel newInstance(ApplicationRepository applicationRepository,
      PermissionsManager permissionsManager, MobileSessionManager mobileSessionManager,
      ExceptionLogger exceptionLogger) {
    return new ViewsListFragmentViewModel(applicationRepository, permissionsManager, mobileSessionManager, exceptionLogger);
  }
}
