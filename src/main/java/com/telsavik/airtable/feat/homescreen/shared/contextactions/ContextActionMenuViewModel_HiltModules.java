/*
 * Registers ContextActionMenuViewModel with Hilt's view model map through two Dagger modules.
 * KeyModule puts the class key into the key set with a true marker. BindsModule maps the same
 * class key to the view model instance, exposed as a ViewModel.
 */
package com.telsavik.airtable.feat.homescreen.shared.contextactions;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class ContextActionMenuViewModel_HiltModules {
  private ContextActionMenuViewModel_HiltModules() {
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(ContextActionMenuViewModel.class)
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
    @LazyClassKey(ContextActionMenuViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(ContextActionMenuViewModel viewModel);
  }
}
