/*
 * Registers MoveAppToWorkspaceBottomSheetViewModel with Hilt's view-model lookup in two parts.
 * BindsModule puts the view model, typed as ViewModel, into the map keyed by its class. KeyModule
 * puts true under the same key in a separate key set, so the class is known to be available.
 */
package com.telsavik.airtable.feat.homescreen.shared.contextactions.moveapptoworkspace;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class MoveAppToWorkspaceBottomSheetViewModel_HiltModules {
  private MoveAppToWorkspaceBottomSheetViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(MoveAppToWorkspaceBottomSheetViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(MoveAppToWorkspaceBottomSheetViewModel viewModel);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(MoveAppToWorkspaceBottomSheetViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      return true;
    }
  }
}
