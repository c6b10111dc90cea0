/*
 * Builds EditViewSectionPresenterImpl instances for the injection graph from three providers: the
 * mobile session manager, the session repository and the table repository. The graph creates the
 * factory through create() or the constructor, which only store the providers. Each get() resolves
 * the providers and passes the results to newInstance, which calls the presenter constructor
 * directly.
 */
package com.telsavik.airtable.component.view.airtableviews.viewsidebar.editviewsection;

import com.telsavik.airtable.lib.repositories.sessions.SessionRepository;
import com.telsavik.airtable.lib.repositories.tables.TableRepository;
import com.telsavik.airtable.usersession.MobileSessionManager;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class EditViewSectionPresenterImpl_Factory implements Factory<EditViewSectionPresenterImpl> {
  /**
   * Kept unresolved; a value is taken from it only when get() runs, not when the factory is built.
   */
  private final Provider<MobileSessionManager> mobileSessionManagerProvider;

  private final Provider<SessionRepository> sessionRepositoryProvider;

  private final Provider<TableRepository> tableRepositoryProvider;

  public EditViewSectionPresenterImpl_Factory(
      Provider<MobileSessionManager> mobileSessionManagerProvider,
      Provider<SessionRepository> sessionRepositoryProvider,
      Provider<TableRepository> tableRepositoryProvider) {
    this.mobileSessionManagerProvider = mobileSessionManagerProvider;
    this.sessionRepositoryProvider = sessionRepositoryProvider;
    this.tableRepositoryProvider = tableRepositoryProvider;
  }

  @Override
  public EditViewSectionPresenterImpl get() {
    // Arguments evaluate left to right, so the providers are queried in the presenter's
    // constructor order: session manager, session repository, then table repository.
    return newInstance(mobileSessionManagerProvider.get(), sessionRepositoryProvider.get(), tableRepositoryProvider.get());
  }

  public static EditViewSectionPresenterImpl_Factory create(
      Provider<MobileSessionManager> mobileSessionManagerProvider,
      Provider<SessionRepository> sessionRepositoryProvider,
      Provider<TableRepository> tableRepositoryProvider) {
    return new EditViewSectionPresenterImpl_Factory(mobileSessionManagerProvider, sessionRepositoryProvider, tableRepositoryProvider);
  }

  public static EditViewSectionPresenterImpl newInstance(MobileSessionManager mobileSessionManager,
      SessionRepository sessionRepository, TableRepository tableRepository) {
    return new EditViewSectionPresenterImpl(mobileSessionManager, sessionRepository, tableRepository);
  }
}
