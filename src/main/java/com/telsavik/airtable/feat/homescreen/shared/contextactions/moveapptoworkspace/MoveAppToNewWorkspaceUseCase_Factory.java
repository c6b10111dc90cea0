/*
 * Builds MoveAppToNewWorkspaceUseCase by combining a MoveAppToWorkspaceUseCase with a
 * CreateEmptyWorkspaceUseCase. get() reads both providers and passes them through newInstance to
 * the constructor, and create wraps a pair of providers in a new factory.
 */
package com.telsavik.airtable.feat.homescreen.shared.contextactions.moveapptoworkspace;

import com.telsavik.airtable.feat.homescreen.shared.usecases.CreateEmptyWorkspaceUseCase;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class MoveAppToNewWorkspaceUseCase_Factory implements Factory<MoveAppToNewWorkspaceUseCase> {
  /**
   * Despite its name, this provider yields the plain MoveAppToWorkspaceUseCase, which the
   * new-workspace use case receives as its first constructor argument.
   */
  private final Provider<MoveAppToWorkspaceUseCase> moveAppToNewWorkspaceProvider;

  private final Provider<CreateEmptyWorkspaceUseCase> createEmptyWorkspaceProvider;

  public MoveAppToNewWorkspaceUseCase_Factory(
      Provider<MoveAppToWorkspaceUseCase> moveAppToNewWorkspaceProvider,
      Provider<CreateEmptyWorkspaceUseCase> createEmptyWorkspaceProvider) {
    this.moveAppToNewWorkspaceProvider = moveAppToNewWorkspaceProvider;
    this.createEmptyWorkspaceProvider = createEmptyWorkspaceProvider;
  }

  @Override
  public MoveAppToNewWorkspaceUseCase get() {
    // A fresh use case is built on each call, with the move dependency resolved before the
    // workspace-creation one.
    return newInstance(moveAppToNewWorkspaceProvider.get(), createEmptyWorkspaceProvider.get());
  }

  public static MoveAppToNewWorkspaceUseCase_Factory create(
      Provider<MoveAppToWorkspaceUseCase> moveAppToNewWorkspaceProvider,
      Provider<CreateEmptyWorkspaceUseCase> createEmptyWorkspaceProvider) {
    return new MoveAppToNewWorkspaceUseCase_Factory(moveAppToNewWorkspaceProvider, createEmptyWorkspaceProvider);
  }

  public static MoveAppToNewWorkspaceUseCase newInstance(
      MoveAppToWorkspaceUseCase moveAppToNewWorkspace,
      CreateEmptyWorkspaceUseCase createEmptyWorkspace) {
    return new MoveAppToNewWorkspaceUseCase(moveAppToNewWorkspace, createEmptyWorkspace);
  }
}
