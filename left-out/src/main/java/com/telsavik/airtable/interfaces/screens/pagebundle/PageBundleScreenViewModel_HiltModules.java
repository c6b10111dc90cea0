/*
 * Registers PageBundleScreenViewModel under one lazy class key in two Dagger maps. BindsModule
 * maps the key to the view model as a ViewModel, and KeyModule maps the same key to true.
 */
package com.telsavik.airtable.interfaces.screens.pagebundle;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class PageBundleScreenViewModel_HiltModules {
  private PageBundleScreenViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(PageBundleScreenViewModel.class)
    public abstract ViewModel binds(PageBundleScreenViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(PageBundleScreenViewModel.class)
    public static boolean provide() {
      return true;
    }
  }
}
