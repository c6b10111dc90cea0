/*
 * Registers LogoutViewModel in Hilt's ViewModel maps through two modules. BindsModule binds the
 * instance as a ViewModel under LogoutViewModel's lazy class key, and KeyModule adds the same key
 * with the value true to the key-set map.
 */
package com.telsavik.airtable.activity.logout;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class LogoutViewModel_HiltModules {
  private LogoutViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(LogoutViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(LogoutViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(LogoutViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      return true;
    }
  }
}
