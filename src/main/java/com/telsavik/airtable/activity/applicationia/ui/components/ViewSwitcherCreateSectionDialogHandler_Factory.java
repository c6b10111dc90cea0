/*
 * Builds ViewSwitcherCreateSectionDialogHandler from a table repository and a mobile session
 * manager. The factory stores both providers. get fetches one value from each and hands them to
 * newInstance, which calls the constructor with the repository first. create is a static shorthand
 * for the constructor.
 */
package com.telsavik.airtable.activity.applicationia.ui.components;

import com.telsavik.airtable.lib.repositories.tables.TableRepository;
import com.telsavik.airtable.usersession.MobileSessionManager;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class ViewSwitcherCreateSectionDialogHandler_Factory implements Factory<ViewSwitcherCreateSectionDialogHandler> {
  private final Provider<TableRepository> tableRepositoryProvider;

  private final Provider<MobileSessionManager> mobileSessionManagerProvider;

  public ViewSwitcherCreateSectionDialogHandler_Factory(
      Provider<TableRepository> tableRepositoryProvider,
      Provider<MobileSessionManager> mobileSessionManagerProvider) {
    this.tableRepositoryProvider = tableRepositoryProvider;
    this.mobileSessionManagerProvider = mobileSessionManagerProvider;
  }

  @Override
  public ViewSwitcherCreateSectionDialogHandler get() {
    // Both providers are queried on every call, and each get returns a new handler.
    return newInstance(tableRepositoryProvider.get(), mobileSessionManagerProvider.get());
  }

  public static ViewSwitcherCreateSectionDialogHandler_Factory create(
      Provider<TableRepository> tableRepositoryProvider,
      Provider<MobileSessionManager> mobileSessionManagerProvider) {
    return new ViewSwitcherCreateSectionDialogHandler_Factory(tableRepositoryProvider, mobileSessionManagerProvider);
  }

  /**
   * Usable without providers when the repository and session manager are already at hand.
   */
  public static ViewSwitcherCreateSectionDialogHandler newInstance(TableRepository tableRepository,
      MobileSessionManager mobileSessionManager) {
    return new ViewSwitcherCreateSectionDialogHandler(tableRepository, mobileSessionManager);
  }
}
