/*
 * Declares two Dagger modules that register LayoutNodeViewModel under its class key: KeyModule
 * adds a true entry to the Hilt view model key set, and BindsModule maps the same key to the view
 * model itself, typed as ViewModel.
 */
package com.telsavik.airtable.interfaces.layout;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class LayoutNodeViewModel_HiltModules {
  private LayoutNodeViewModel_HiltModules() {}

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {}

    @Provides
    @IntoMap
    @LazyClassKey(LayoutNodeViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      return true;
    }
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {}

    @Binds
    @IntoMap
    @LazyClassKey(LayoutNodeViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(LayoutNodeViewModel viewModel);
  }
}
