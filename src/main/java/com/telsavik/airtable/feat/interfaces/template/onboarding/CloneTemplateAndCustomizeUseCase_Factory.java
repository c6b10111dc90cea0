/*
 * Wires together CloneTemplateAndCustomizeUseCase from eight dependencies: an HTTP client; the
 * workspace, page bundle and page repositories; a permissions manager; the user session
 * repository; an executor for page reads; and an exception logger. The factory keeps one provider
 * per dependency. get() resolves all eight in declaration order and passes them positionally
 * through newInstance to the use case constructor. InterfaceTemplateOnboardingViewModel_Factory
 * takes a provider of this use case type, which places this class upstream of the onboarding view
 * model.
 */
package com.telsavik.airtable.feat.interfaces.template.onboarding;

import com.telsavik.airtable.android.core.lib.interfaces.ExceptionLogger;
import com.telsavik.airtable.lib.permissions.PermissionsManager;
import com.telsavik.airtable.lib.repositories.interfaces.common.ReadForPagesExecutor;
import com.telsavik.airtable.lib.repositories.pagebundles.PageBundleRepository;
import com.telsavik.airtable.lib.repositories.pages.PageRepository;
import com.telsavik.airtable.lib.repositories.workspaces.WorkspaceRepository;
import com.telsavik.airtable.usersession.UserSessionRepository;
import com.telsavik.http.lib.client.AirtableHttpClient;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class CloneTemplateAndCustomizeUseCase_Factory implements Factory<CloneTemplateAndCustomizeUseCase> {
  /**
   * Each field is a deferred source that is resolved only in get(), so building this factory never
   * triggers construction of any dependency.
   */
  private final Provider<AirtableHttpClient> httpClientProvider;

  private final Provider<WorkspaceRepository> workspaceRepositoryProvider;

  private final Provider<PermissionsManager> permissionsManagerProvider;

  private final Provider<UserSessionRepository> userSessionRepositoryProvider;

  /**
   * Typed as ReadForPagesExecutor and passed along as-is; this factory does nothing with it beyond
   * handing it to the use case.
   */
  private final Provider<ReadForPagesExecutor> readForPagesExecutorProvider;

  private final Provider<PageBundleRepository> pageBundleRepositoryProvider;

  private final Provider<PageRepository> pageRepositoryProvider;

  private final Provider<ExceptionLogger> exceptionLoggerProvider;

  /**
   * Parameters line up one to one with the fields, and create() forwards to this constructor in
   * the same order.
   */
  public CloneTemplateAndCustomizeUseCase_Factory(Provider<AirtableHttpClient> httpClientProvider,
      Provider<WorkspaceRepository> workspaceRepositoryProvider,
      Provider<PermissionsManager> permissionsManagerProvider,
      Provider<UserSessionRepository> userSessionRepositoryProvider,
      Provider<ReadForPagesExecutor> readForPagesExecutorProvider,
      Provider<PageBundleRepository> pageBundleRepositoryProvider,
      Provider<PageRepository> pageRepositoryProvider,
      Provider<ExceptionLogger> exceptionLoggerProvider) {
    this.httpClientProvider = httpClientProvider;
    this.workspaceRepositoryProvider = workspaceRepositoryProvider;
    this.permissionsManagerProvider = permissionsManagerProvider;
    this.userSessionRepositoryProvider = userSessionRepositoryProvider;
    this.readForPagesExecutorProvider = readForPagesExecutorProvider;
    this.pageBundleRepositoryProvider = pageBundleRepositoryProvider;
    this.pageRepositoryProvider = pageRepositoryProvider;
    this.exceptionLoggerProvider = exceptionLoggerProvider;
  }

  @Override
  public CloneTemplateAndCustomizeUseCase get() {
    // Eight provider lookups happen left to right. If any of them throws, the objects resolved
    // before it are left unused and no use case is built.
    return newInstance(httpClientProvider.get(), workspaceRepositoryProvider.get(), permissionsManagerProvider.get(), userSessionRepositoryProvider.get(), readForPagesExecutorProvider.get(), pageBundleRepositoryProvider.get(), pageRepositoryProvider.get(), exceptionLoggerProvider.get());
  }

  public static CloneTemplateAndCustomizeUseCase_Factory create(
      Provider<AirtableHttpClient> httpClientProvider,
      Provider<WorkspaceRepository> workspaceRepositoryProvider,
      Provider<PermissionsManager> permissionsManagerProvider,
      Provider<UserSessionRepository> userSessionRepositoryProvider,
      Provider<ReadForPagesExecutor> readForPagesExecutorProvider,
      Provider<PageBundleRepository> pageBundleRepositoryProvider,
      Provider<PageRepository> pageRepositoryProvider,
      Provider<ExceptionLogger> exceptionLoggerProvider) {
    return new CloneTemplateAndCustomizeUseCase_Factory(httpClientProvider, workspaceRepositoryProvider, permissionsManagerProvider, userSessionRepositoryProvider, readForPagesExecutorProvider, pageBundleRepositoryProvider, pageRepositoryProvider, exceptionLoggerProvider);
  }

  /**
   * Every parameter has a different type, so a mismatched order fails to compile rather than
   * wiring the wrong object. The order must still match the use case constructor exactly.
   */
  public static CloneTemplateAndCustomizeUseCase newInstance(AirtableHttpClient httpClient,
      WorkspaceRepository workspaceRepository, PermissionsManager permissionsManager,
      UserSessionRepository userSessionRepository, ReadForPagesExecutor readForPagesExecutor,
      PageBundleRepository pageBundleRepository, PageRepository pageRepository,
      ExceptionLogger exceptionLogger) {
    return new CloneTemplateAndCustomizeUseCase(httpClient, workspaceRepository, permissionsManager, userSessionRepository, readForPagesExecutor, pageBundleRepository, pageRepository, exceptionLogger);
  }
}
