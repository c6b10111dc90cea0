/*
 * Supplies ResolveCellEditorRendererConfigurationUseCase instances from five providers: page,
 * application and row-unit repositories, a StreamInterfaceCellColumnTypeConfigUseCase and the
 * permissions manager. Construction is split into three steps: the constructor or create stores
 * the providers, get resolves them, and newInstance calls the use case constructor. No provider is
 * called before get. Each get resolves all five again, so nothing is cached here between calls.
 */
package com.telsavik.airtable.interfaces.usecase;

import com.telsavik.airtable.lib.permissions.PermissionsManager;
import com.telsavik.airtable.lib.repositories.RowUnitRepository;
import com.telsavik.airtable.lib.repositories.applications.ApplicationRepository;
import com.telsavik.airtable.lib.repositories.pages.PageRepository;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class ResolveCellEditorRendererConfigurationUseCase_Factory implements Factory<ResolveCellEditorRendererConfigurationUseCase> {
  private final Provider<PageRepository> pageRepositoryProvider;

  private final Provider<ApplicationRepository> applicationRepositoryProvider;

  private final Provider<RowUnitRepository> rowUnitRepositoryProvider;

  /**
   * This is the only dependency that is itself a use case; its own construction, with its own
   * dependencies, happens inside this provider's get.
   */
  private final Provider<StreamInterfaceCellColumnTypeConfigUseCase> streamInterfaceCellColumnTypeConfigProvider;

  private final Provider<PermissionsManager> permissionsManagerProvider;

  public ResolveCellEditorRendererConfigurationUseCase_Factory(
      Provider<PageRepository> pageRepositoryProvider,
      Provider<ApplicationRepository> applicationRepositoryProvider,
      Provider<RowUnitRepository> rowUnitRepositoryProvider,
      Provider<StreamInterfaceCellColumnTypeConfigUseCase> streamInterfaceCellColumnTypeConfigProvider,
      Provider<PermissionsManager> permissionsManagerProvider) {
    this.pageRepositoryProvider = pageRepositoryProvider;
    this.applicationRepositoryProvider = applicationRepositoryProvider;
    this.rowUnitRepositoryProvider = rowUnitRepositoryProvider;
    this.streamInterfaceCellColumnTypeConfigProvider = streamInterfaceCellColumnTypeConfigProvider;
    this.permissionsManagerProvider = permissionsManagerProvider;
  }

  @Override
  public ResolveCellEditorRendererConfigurationUseCase get() {
    // Arguments are evaluated left to right, so the page repository is resolved first and the
    // permissions manager last. An exception from any provider means the remaining ones are never
    // asked.
    return newInstance(pageRepositoryProvider.get(), applicationRepositoryProvider.get(), rowUnitRepositoryProvider.get(), streamInterfaceCellColumnTypeConfigProvider.get(), permissionsManagerProvider.get());
  }

  public static ResolveCellEditorRendererConfigurationUseCase_Factory create(
      Provider<PageRepository> pageRepositoryProvider,
      Provider<ApplicationRepository> applicationRepositoryProvider,
      Provider<RowUnitRepository> rowUnitRepositoryProvider,
      Provider<StreamInterfaceCellColumnTypeConfigUseCase> streamInterfaceCellColumnTypeConfigProvider,
      Provider<PermissionsManager> permissionsManagerProvider) {
    return new ResolveCellEditorRendererConfigurationUseCase_Factory(pageRepositoryProvider, applicationRepositoryProvider, rowUnitRepositoryProvider, streamInterfaceCellColumnTypeConfigProvider, permissionsManagerProvider);
  }

  /**
   * Lets a caller that already holds all five dependencies skip the providers, for example when
   * building the use case with hand-made objects.
   */
  public static ResolveCellEditorRendererConfigurationUseCase newInstance(
      PageRepository pageRepository, ApplicationRepository applicationRepository,
      RowUnitRepository rowUnitRepository,
      StreamInterfaceCellColumnTypeConfigUseCase streamInterfaceCellColumnTypeConfig,
      PermissionsManager permissionsManager) {
    return new ResolveCellEditorRendererConfigurationUseCase(pageRepository, applicationRepository, rowUnitRepository, streamInterfaceCellColumnTypeConfig, permissionsManager);
  }
}
