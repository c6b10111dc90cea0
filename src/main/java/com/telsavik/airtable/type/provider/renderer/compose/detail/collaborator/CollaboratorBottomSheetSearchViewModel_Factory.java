/*
 * Builds CollaboratorBottomSheetSearchViewModel instances for dependency injection from six
 * providers: a get-collaborator-info use case plus the enterprise, workspace, user session,
 * application and column repositories. The constructor or create only stores the providers. get()
 * asks each provider for a value in declaration order and passes them to newInstance, which
 * forwards them unchanged, in the same order, to the view model constructor. Nothing is cached, so
 * each get() produces a new view model. Whether the dependencies are shared is decided by the
 * providers passed in.
 */
package com.telsavik.airtable.type.provider.renderer.compose.detail.collaborator;

import com.telsavik.airtable.lib.EnterpriseRepository;
import com.telsavik.airtable.lib.repositories.applications.ApplicationRepository;
import com.telsavik.airtable.lib.repositories.columns.ColumnRepository;
import com.telsavik.airtable.lib.repositories.workspaces.WorkspaceRepository;
import com.telsavik.airtable.usecases.GetCollaboratorInfoUseCase;
import com.telsavik.airtable.usersession.UserSessionRepository;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class CollaboratorBottomSheetSearchViewModel_Factory implements Factory<CollaboratorBottomSheetSearchViewModel> {
  /**
   * Providers are stored instead of resolved values, so dependency lookup waits until get() is
   * called.
   */
  private final Provider<GetCollaboratorInfoUseCase> getCollaboratorInfoProvider;

  private final Provider<EnterpriseRepository> enterpriseRepositoryProvider;

  private final Provider<WorkspaceRepository> workspaceRepositoryProvider;

  private final Provider<UserSessionRepository> userSessionRepositoryProvider;

  private final Provider<ApplicationRepository> applicationRepositoryProvider;

  private final Provider<ColumnRepository> columnRepositoryProvider;

  public CollaboratorBottomSheetSearchViewModel_Factory(
      Provider<GetCollaboratorInfoUseCase> getCollaboratorInfoProvider,
      Provider<EnterpriseRepository> enterpriseRepositoryProvider,
      Provider<WorkspaceRepository> workspaceRepositoryProvider,
      Provider<UserSessionRepository> userSessionRepositoryProvider,
      Provider<ApplicationRepository> applicationRepositoryProvider,
      Provider<ColumnRepository> columnRepositoryProvider) {
    this.getCollaboratorInfoProvider = getCollaboratorInfoProvider;
    this.enterpriseRepositoryProvider = enterpriseRepositoryProvider;
    this.workspaceRepositoryProvider = workspaceRepositoryProvider;
    this.userSessionRepositoryProvider = userSessionRepositoryProvider;
    this.applicationRepositoryProvider = applicationRepositoryProvider;
    this.columnRepositoryProvider = columnRepositoryProvider;
  }

  @Override
  public CollaboratorBottomSheetSearchViewModel get() {
    // Arguments are fetched left to right; if any provider throws, the exception propagates and no
    // view model is built.
    return newInstance(getCollaboratorInfoProvider.get(), enterpriseRepositoryProvider.get(), workspaceRepositoryProvider.get(), userSessionRepositoryProvider.get(), applicationRepositoryProvider.get(), columnRepositoryProvider.get());
  }

  /**
   * Equivalent to calling the constructor; it keeps no state of its own.
   */
  public static CollaboratorBottomSheetSearchViewModel_Factory create(
      Provider<GetCollaboratorInfoUseCase> getCollaboratorInfoProvider,
      Provider<EnterpriseRepository> enterpriseRepositoryProvider,
      Provider<WorkspaceRepository> workspaceRepositoryProvider,
      Provider<UserSessionRepository> userSessionRepositoryProvider,
      Provider<ApplicationRepository> applicationRepositoryProvider,
      Provider<ColumnRepository> columnRepositoryProvider) {
    return new CollaboratorBottomSheetSearchViewModel_Factory(getCollaboratorInfoProvider, enterpriseRepositoryProvider, workspaceRepositoryProvider, userSessionRepositoryProvider, applicationRepositoryProvider, columnRepositoryProvider);
  }

  /**
   * Lets callers that already hold all six dependencies build the view model without providers;
   * the parameters map one-to-one, in order, onto the constructor's arguments.
   */
  public static CollaboratorBottomSheetSearchViewModel newInstance(
      GetCollaboratorInfoUseCase getCollaboratorInfo, EnterpriseRepository enterpriseRepository,
      WorkspaceRepository workspaceRepository, UserSessionRepository userSessionRepository,
      ApplicationRepository applicationRepository, ColumnRepository columnRepository) {
    return new CollaboratorBottomSheetSearchViewModel(getCollaboratorInfo, enterpriseRepository, workspaceRepository, userSessionRepository, applicationRepository, columnRepository);
  }
}
