/*
 * Creates DuplicateAppMenuViewModel for dependency injection, combining a use case that streams
 * the workspaces an app can be duplicated into with two clone use cases, one targeting an existing
 * workspace and one targeting a new workspace. The CloneApplicationToWorkspaceUseCase provider
 * feeds the view model directly here, while the new-workspace use case obtains one through its own
 * factory.
 */
package com.telsavik.airtable.feat.homescreen.shared.contextactions.duplicateapp;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class DuplicateAppMenuViewModel_Factory implements Factory<DuplicateAppMenuViewModel> {
  /**
   * Providers are stored unresolved. Each is asked for its value only when get() runs, so the
   * constructor does nothing beyond assigning fields.
   */
  private final Provider<StreamDuplicateApplicationTargetWorkspaceOptionsUseCase> streamDuplicateApplicationTargetWorkspaceOptionsProvider;

  private final Provider<CloneApplicationToWorkspaceUseCase> cloneApplicationToWorkspaceProvider;

  private final Provider<CloneApplicationToNewWorkspaceUseCase> cloneApplicationToNewWorkspaceProvider;

  public DuplicateAppMenuViewModel_Factory(
      Provider<StreamDuplicateApplicationTargetWorkspaceOptionsUseCase> streamDuplicateApplicationTargetWorkspaceOptionsProvider,
      Provider<CloneApplicationToWorkspaceUseCase> cloneApplicationToWorkspaceProvider,
      Provider<CloneApplicationToNewWorkspaceUseCase> cloneApplicationToNewWorkspaceProvider) {
    this.streamDuplicateApplicationTargetWorkspaceOptionsProvider = streamDuplicateApplicationTargetWorkspaceOptionsProvider;
    this.cloneApplicationToWorkspaceProvider = cloneApplicationToWorkspaceProvider;
    this.cloneApplicationToNewWorkspaceProvider = cloneApplicationToNewWorkspaceProvider;
  }

  @Override
  public DuplicateAppMenuViewModel get() {
    // Each call returns a separate view model built from newly requested dependencies.
    return newInstance(streamDuplicateApplicationTargetWorkspaceOptionsProvider.get(), cloneApplicationToWorkspaceProvider.get(), cloneApplicationToNewWorkspaceProvider.get());
  }

  public static DuplicateAppMenuViewModel_Factory create(
      Provider<StreamDuplicateApplicationTargetWorkspaceOptionsUseCase> streamDuplicateApplicationTargetWorkspaceOptionsProvider,
      Provider<CloneApplicationToWorkspaceUseCase> cloneApplicationToWorkspaceProvider,
      Provider<CloneApplicationToNewWorkspaceUseCase> cloneApplicationToNewWorkspaceProvider) {
    return new DuplicateAppMenuViewModel_Factory(streamDuplicateApplicationTargetWorkspaceOptionsProvider, cloneApplicationToWorkspaceProvider, cloneApplicationToNewWorkspaceProvider);
  }

  /**
   * Argument order matches the constructor: the options stream first, then the existing-workspace
   * clone, then the new-workspace clone.
   */
  public static DuplicateAppMenuViewModel newInstance(
      StreamDuplicateApplicationTargetWorkspaceOptionsUseCase streamDuplicateApplicationTargetWorkspaceOptionsUseCase,
      CloneApplicationToWorkspaceUseCase cloneApplicationToWorkspaceUseCase,
      CloneApplicationToNewWorkspaceUseCase cloneApplicationToNewWorkspaceUseCase) {
    return new DuplicateAppMenuViewModel(streamDuplicateApplicationTargetWorkspaceOptionsUseCase, cloneApplicationToWorkspaceUseCase, cloneApplicationToNewWorkspaceUseCase);
  }
}
