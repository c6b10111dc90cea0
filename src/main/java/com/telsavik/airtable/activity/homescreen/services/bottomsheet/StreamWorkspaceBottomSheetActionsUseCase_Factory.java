/*
 * Produces StreamWorkspaceBottomSheetActionsUseCase from a WorkspaceRepository and a
 * HomescreenRepository, each supplied by a provider stored at construction. Every get() resolves
 * both providers again and builds a new use case through newInstance, and no result is kept
 * between calls.
 */
package com.telsavik.airtable.activity.homescreen.services.bottomsheet;

import com.telsavik.airtable.lib.repositories.homescreen.HomescreenRepository;
import com.telsavik.airtable.lib.repositories.workspaces.WorkspaceRepository;

import dagger.internal.Factory;
import dagger.internal.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class StreamWorkspaceBottomSheetActionsUseCase_Factory implements Factory<StreamWorkspaceBottomSheetActionsUseCase> {
  private final Provider<WorkspaceRepository> workspaceRepositoryProvider;

  private final Provider<HomescreenRepository> homescreenRepositoryProvider;

  public StreamWorkspaceBottomSheetActionsUseCase_Factory(
      Provider<WorkspaceRepository> workspaceRepositoryProvider,
      Provider<HomescreenRepository> homescreenRepositoryProvider) {
    this.workspaceRepositoryProvider = workspaceRepositoryProvider;
    this.homescreenRepositoryProvider = homescreenRepositoryProvider;
  }

  @Override
  public StreamWorkspaceBottomSheetActionsUseCase get() {
    // The workspace repository is fetched first and then the homescreen repository, matching the
    // constructor's parameter order; an exception from the first provider skips the second.
    return newInstance(workspaceRepositoryProvider.get(), homescreenRepositoryProvider.get());
  }

  public static StreamWorkspaceBottomSheetActionsUseCase_Factory create(
      Provider<WorkspaceRepository> workspaceRepositoryProvider,
      Provider<HomescreenRepository> homescreenRepositoryProvider) {
    return new StreamWorkspaceBottomSheetActionsUseCase_Factory(workspaceRepositoryProvider, homescreenRepositoryProvider);
  }

  // Direct path for callers that already have both repositories; the values go straight to the
  // constructor, so a null is passed on unchanged.
  public static StreamWorkspaceBottomSheetActionsUseCase newInstance(
      WorkspaceRepository workspaceRepository, HomescreenRepository homescreenRepository) {
    return new StreamWorkspaceBottomSheetActionsUseCase(workspaceRepository, homescreenRepository);
  }
}
