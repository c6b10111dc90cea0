/*
 * Registers KanbanPageElementViewModel with Hilt's view model map through two Dagger modules.
 * KeyModule adds the class key to the key set with a placeholder value of true. BindsModule binds
 * the concrete view model as a ViewModel under the same lazy class key.
 */
package com.telsavik.airtable.interfaces.layout.elements.kanban;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class KanbanPageElementViewModel_HiltModules {
  private KanbanPageElementViewModel_HiltModules() {
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(
        KanbanPageElementViewModel.class
    )
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      return true;
    }
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(
        KanbanPageElementViewModel.class
    )
    @HiltViewModelMap
    public abstract ViewModel binds(KanbanPageElementViewModel vm);
  }
}
