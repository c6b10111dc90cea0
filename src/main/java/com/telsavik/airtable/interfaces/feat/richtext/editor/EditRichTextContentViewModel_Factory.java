/*
 * Creates EditRichTextContentViewModel for Dagger from seven providers: the application, page,
 * table and column repositories, the rich-text bridge manager, a use case that streams an
 * interface table cell value, and a permissions manager. The bridge manager has its own factory in
 * this document, which needs a bridge, two repositories and a scope, so building one view model
 * can trigger building that chain too. The constructor only stores the providers. get() reads each
 * provider once and delegates to newInstance.
 */
package com.telsavik.airtable.interfaces.feat.richtext.editor;

import com.telsavik.airtable.interfaces.feat.lib.richtext.editor.RichTextBridgeManager;
import com.telsavik.airtable.lib.permissions.PermissionsManager;
import com.telsavik.airtable.lib.repositories.applications.ApplicationRepository;
import com.telsavik.airtable.lib.repositories.columns.ColumnRepository;
import com.telsavik.airtable.lib.repositories.pages.PageRepository;
import com.telsavik.airtable.lib.repositories.tables.TableRepository;
import com.telsavik.airtable.lib.usecases.StreamInterfaceTableCellValueUseCase;

import dagger.internal.Factory;
import dagger.internal.Provider;

/**
 * Implements Dagger's Factory contract, so the graph calls get() each time a view model of this
 * type is requested through this binding.
 */
public final class EditRichTextContentViewModel_Factory implements Factory<EditRichTextContentViewModel> {
  private final Provider<ApplicationRepository> applicationRepositoryProvider;

  private final Provider<PageRepository> pageRepositoryProvider;

  private final Provider<TableRepository> tableRepositoryProvider;

  private final Provider<ColumnRepository> columnRepositoryProvider;

  /**
   * Resolving this provider may construct a new manager and bridge. That cost lands in every get()
   * here unless the manager's binding is scoped.
   */
  private final Provider<RichTextBridgeManager> richTextBridgeManagerProvider;

  private final Provider<StreamInterfaceTableCellValueUseCase> streamInterfaceTableCellValueUseCaseProvider;

  private final Provider<PermissionsManager> permissionsManagerProvider;

  public EditRichTextContentViewModel_Factory(
      Provider<ApplicationRepository> applicationRepositoryProvider,
      Provider<PageRepository> pageRepositoryProvider,
      Provider<TableRepository> tableRepositoryProvider,
      Provider<ColumnRepository> columnRepositoryProvider,
      Provider<RichTextBridgeManager> richTextBridgeManagerProvider,
      Provider<StreamInterfaceTableCellValueUseCase> streamInterfaceTableCellValueUseCaseProvider,
      Provider<PermissionsManager> permissionsManagerProvider) {
    this.applicationRepositoryProvider = applicationRepositoryProvider;
    this.pageRepositoryProvider = pageRepositoryProvider;
    this.tableRepositoryProvider = tableRepositoryProvider;
    this.columnRepositoryProvider = columnRepositoryProvider;
    this.richTextBridgeManagerProvider = richTextBridgeManagerProvider;
    this.streamInterfaceTableCellValueUseCaseProvider = streamInterfaceTableCellValueUseCaseProvider;
    this.permissionsManagerProvider = permissionsManagerProvider;
  }

  @Override
  public EditRichTextContentViewModel get() {
    // Produces a fresh view model on each call. The Hilt view-model map bindings elsewhere in this
    // package decide when get() is reached.
    return newInstance(applicationRepositoryProvider.get(), pageRepositoryProvider.get(), tableRepositoryProvider.get(), columnRepositoryProvider.get(), richTextBridgeManagerProvider.get(), streamInterfaceTableCellValueUseCaseProvider.get(), permissionsManagerProvider.get());
  }

  /**
   * Wraps the providers without resolving any of them, so all dependency work is deferred to
   * get().
   */
  public static EditRichTextContentViewModel_Factory create(
      Provider<ApplicationRepository> applicationRepositoryProvider,
      Provider<PageRepository> pageRepositoryProvider,
      Provider<TableRepository> tableRepositoryProvider,
      Provider<ColumnRepository> columnRepositoryProvider,
      Provider<RichTextBridgeManager> richTextBridgeManagerProvider,
      Provider<StreamInterfaceTableCellValueUseCase> streamInterfaceTableCellValueUseCaseProvider,
      Provider<PermissionsManager> permissionsManagerProvider) {
    return new EditRichTextContentViewModel_Factory(applicationRepositoryProvider, pageRepositoryProvider, tableRepositoryProvider, columnRepositoryProvider, richTextBridgeManagerProvider, streamInterfaceTableCellValueUseCaseProvider, permissionsManagerProvider);
  }

  /**
   * Direct constructor path that takes resolved values. The seven parameters follow the same order
   * as the provider reads in get().
   */
  public static EditRichTextContentViewModel newInstance(
      ApplicationRepository applicationRepository, PageRepository pageRepository,
      TableRepository tableRepository, ColumnRepository columnRepository,
      RichTextBridgeManager richTextBridgeManager,
      StreamInterfaceTableCellValueUseCase streamInterfaceTableCellValueUseCase,
      PermissionsManager permissionsManager) {
    return new EditRichTextContentViewModel(applicationRepository, pageRepository, tableRepository, columnRepository, richTextBridgeManager, streamInterfaceTableCellValueUseCase, permissionsManager);
  }
}
