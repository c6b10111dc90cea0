/*
 * Assembles MoveAppToWorkspaceBottomSheetViewModel from four use cases: one that streams target
 * workspace options, one that gets move checks, one that moves an app to a workspace and one that
 * moves it to a new workspace. get() resolves each provider in that order and passes the results
 * to newInstance, which calls the view model constructor. Each view model it returns is a new
 * object. Any sharing of the use cases depends on how their own providers are bound.
 */
package com.telsavik.airtable.feat.homescreen.shared.contextactions.moveapptoworkspace;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class MoveAppToWorkspaceBottomSheetViewModel_Factory implements Factory<MoveAppToWorkspaceBottomSheetViewModel> {
  private final Provider<StreamMoveApplicationTargetWorkspaceOptionsUseCase> streamMoveApplicationTargetWorkspaceOptionsProvider;

  private final Provider<GetMoveAppToWorkspaceChecksUseCase> getMoveAppToWorkspaceChecksProvider;

  /**
   * This provider and the next have different types: the next one's use case itself holds a
   * MoveAppToWorkspaceUseCase plus a CreateEmptyWorkspaceUseCase, as its own factory shows.
   */
  private final Provider<MoveAppToWorkspaceUseCase> moveAppToWorkspaceProvider;

  private final Provider<MoveAppToNewWorkspaceUseCase> moveAppToNewWorkspaceProvider;

  public MoveAppToWorkspaceBottomSheetViewModel_Factory(
      Provider<StreamMoveApplicationTargetWorkspaceOptionsUseCase> streamMoveApplicationTargetWorkspaceOptionsProvider,
      Provider<GetMoveAppToWorkspaceChecksUseCase> getMoveAppToWorkspaceChecksProvider,
      Provider<MoveAppToWorkspaceUseCase> moveAppToWorkspaceProvider,
      Provider<MoveAppToNewWorkspaceUseCase> moveAppToNewWorkspaceProvider) {
    this.streamMoveApplicationTargetWorkspaceOptionsProvider = streamMoveApplicationTargetWorkspaceOptionsProvider;
    this.getMoveAppToWorkspaceChecksProvider = getMoveAppToWorkspaceChecksProvider;
    this.moveAppToWorkspaceProvider = moveAppToWorkspaceProvider;
    this.moveAppToNewWorkspaceProvider = moveAppToNewWorkspaceProvider;
  }

  @Override
  public MoveAppToWorkspaceBottomSheetViewModel get() {
    return newInstance(streamMoveApplicationTargetWorkspaceOptionsProvider.get(), getMoveAppToWorkspaceChecksProvider.get(), moveAppToWorkspaceProvider.get(), moveAppToNewWorkspaceProvider.get());
  }

  public static MoveAppToWorkspaceBottomSheetViewModel_Factory create(
      Provider<StreamMoveApplicationTargetWorkspaceOptionsUseCase> streamMoveApplicationTargetWorkspaceOptionsProvider,
      Provider<GetMoveAppToWorkspaceChecksUseCase> getMoveAppToWorkspaceChecksProvider,
      Provider<MoveAppToWorkspaceUseCase> moveAppToWorkspaceProvider,
      Provider<MoveAppToNewWorkspaceUseCase> moveAppToNewWorkspaceProvider) {
    return new MoveAppToWorkspaceBottomSheetViewModel_Factory(streamMoveApplicationTargetWorkspaceOptionsProvider, getMoveAppToWorkspaceChecksProvider, moveAppToWorkspaceProvider, moveAppToNewWorkspaceProvider);
  }

  /**
   * Argument order must match the view model constructor. The use-case factories in this package
   * cover all four parameter types.
   */
  public static MoveAppToWorkspaceBottomSheetViewModel newInstance(
      StreamMoveApplicationTargetWorkspaceOptionsUseCase streamMoveApplicationTargetWorkspaceOptions,
      GetMoveAppToWorkspaceChecksUseCase getMoveAppToWorkspaceChecks,
      MoveAppToWorkspaceUseCase moveAppToWorkspace,
      MoveAppToNewWorkspaceUseCase moveAppToNewWorkspace) {
    return new MoveAppToWorkspaceBottomSheetViewModel(streamMoveApplicationTargetWorkspaceOptions, getMoveAppToWorkspaceChecks, moveAppToWorkspace, moveAppToNewWorkspace);
  }
}
