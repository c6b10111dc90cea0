/*
 * Registers AirtableViewUiEventViewModel with Hilt's ViewModel support through two Dagger modules.
 * BindsModule puts the view model into the ViewModel map keyed by its class. KeyModule adds the
 * same class key to Hilt's key set with a true value, so both entries must use the same key.
 */
package com.telsavik.airtable.activity.search;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class AirtableViewUiEventViewModel_HiltModules {
  private AirtableViewUiEventViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(AirtableViewUiEventViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(AirtableViewUiEventViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(AirtableViewUiEventViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      return true;
    }
  }
}
