/*
 * Registers RowPreviewListScreenViewModel with Hilt's view model lookup through two modules keyed
 * by the same class. BindsModule maps the key to the view model instance, and KeyModule maps it to
 * true in the key set.
 */
package com.telsavik.airtable.interfaces.screens.rowpreviewlist;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class RowPreviewListScreenViewModel_HiltModules {
  private RowPreviewListScreenViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(RowPreviewListScreenViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(RowPreviewListScreenViewModel viewModel);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    /**
     * The value is the constant true, so the entry carries information only through its key.
     */
    @Provides
    @IntoMap
    @LazyClassKey(RowPreviewListScreenViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      return true;
    }
  }
}
