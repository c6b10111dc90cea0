/*
 * Registers CollaboratorBottomSheetSearchViewModel in Hilt's view-model map in two parts.
 * BindsModule binds the injected instance into the ViewModel map under its class key, and
 * KeyModule contributes that same key with a true value to the key set.
 */
package com.telsavik.airtable.type.provider.renderer.compose.detail.collaborator;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class CollaboratorBottomSheetSearchViewModel_HiltModules {
  private CollaboratorBottomSheetSearchViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(CollaboratorBottomSheetSearchViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(CollaboratorBottomSheetSearchViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(CollaboratorBottomSheetSearchViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      return true;
    }
  }
}
