/*
 * Registers KanbanFragmentViewModel with Hilt's view model lookup. One module binds it into the
 * ViewModel map under its class key, and the other adds that same key to the key set with the
 * value true.
 */
package com.telsavik.airtable.component.view.airtableviews.kanban.fragment;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class KanbanFragmentViewModel_HiltModules {
  /**
   * The private constructor means the class only groups the two modules and is never instantiated.
   */
  private KanbanFragmentViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(KanbanFragmentViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(KanbanFragmentViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(KanbanFragmentViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      return true;
    }
  }
}
