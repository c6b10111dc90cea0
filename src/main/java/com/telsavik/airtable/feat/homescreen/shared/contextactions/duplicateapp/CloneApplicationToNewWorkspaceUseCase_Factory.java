/*
 * Builds CloneApplicationToNewWorkspaceUseCase instances for dependency injection. The two
 * providers are kept from construction, and each get() pulls one CreateEmptyWorkspaceUseCase and
 * one CloneApplicationToWorkspaceUseCase from them, then passes both to newInstance, which calls
 * the use case constructor.
 */
package com.telsavik.airtable.feat.homescreen.shared.contextactions.duplicateapp;

import com.telsavik.airtable.feat.homescreen.shared.usecases.CreateEmptyWorkspaceUseCase;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class CloneApplicationToNewWorkspaceUseCase_Factory implements Factory<CloneApplicationToNewWorkspaceUseCase> {
  private final Provider<CreateEmptyWorkspaceUseCase> createEmptyWorkspaceProvider;

  private final Provider<CloneApplicationToWorkspaceUseCase> cloneApplicationToWorkspaceProvider;

  public CloneApplicationToNewWorkspaceUseCase_Factory(
      Provider<CreateEmptyWorkspaceUseCase> createEmptyWorkspaceProvider,
      Provider<CloneApplicationToWorkspaceUseCase> cloneApplicationToWorkspaceProvider) {
    this.createEmptyWorkspaceProvider = createEmptyWorkspaceProvider;
    this.cloneApplicationToWorkspaceProvider = cloneApplicationToWorkspaceProvider;
  }

  @Override
  public CloneApplicationToNewWorkspaceUseCase get() {
    // Both providers are resolved on every call, so each get() returns a new use case. Whether the
    // dependencies themselves are shared depends on how the providers are scoped.
    return newInstance(createEmptyWorkspaceProvider.get(), cloneApplicationToWorkspaceProvider.get());
  }

  public static CloneApplicationToNewWorkspaceUseCase_Factory create(
      Provider<CreateEmptyWorkspaceUseCase> createEmptyWorkspaceProvider,
      Provider<CloneApplicationToWorkspaceUseCase> cloneApplicationToWorkspaceProvider) {
    return new CloneApplicationToNewWorkspaceUseCase_Factory(createEmptyWorkspaceProvider, cloneApplicationToWorkspaceProvider);
  }

  /**
   * Static path for callers that already hold both dependencies, bypassing the providers entirely.
   */
  public static CloneApplicationToNewWorkspaceUseCase newInstance(
      CreateEmptyWorkspaceUseCase createEmptyWorkspaceUseCase,
      CloneApplicationToWorkspaceUseCase cloneApplicationToWorkspaceUseCase) {
    return new CloneApplicationToNewWorkspaceUseCase(createEmptyWorkspaceUseCase, cloneApplicationToWorkspaceUseCase);
  }
}
