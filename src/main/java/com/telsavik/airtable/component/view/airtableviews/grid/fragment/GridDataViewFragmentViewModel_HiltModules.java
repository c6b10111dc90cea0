/*
 * Registers GridDataViewFragmentViewModel with Hilt's view model maps. BindsModule puts the view
 * model into the ViewModel map under its class key. KeyModule adds the same key, mapped to true,
 * to the key set Hilt checks for view models it can create. LazyClassKey keys both entries by
 * class name rather than by a loaded Class.
 */
package com.telsavik.airtable.component.view.airtableviews.grid.fragment;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class GridDataViewFragmentViewModel_HiltModules {
  private GridDataViewFragmentViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(GridDataViewFragmentViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(GridDataViewFragmentViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(GridDataViewFragmentViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      return true;
    }
  }
}
