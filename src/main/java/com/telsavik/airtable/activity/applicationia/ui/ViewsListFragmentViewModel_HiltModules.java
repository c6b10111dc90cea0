/*
 * Registers ViewsListFragmentViewModel in Hilt's view-model map through two modules. BindsModule
 * binds the instance under a lazy class key, and KeyModule adds that same key to the key set with
 * a true value. Both keys must name the same class.
 */
package com.telsavik.airtable.activity.applicationia.ui;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class ViewsListFragmentViewModel_HiltModules {
  private ViewsListFragmentViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(ViewsListFragmentViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(ViewsListFragmentViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(ViewsListFragmentViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      return true;
    }
  }
}
