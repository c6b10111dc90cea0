/*
 * Two Dagger modules register UpdateRowButtonPageElementViewModel with Hilt's view-model maps.
 * BindsModule adds the view model to the ViewModel map under a lazy class key. KeyModule adds true
 * to the matching key-set map under that same key, so both keys must name the same class.
 */
package com.telsavik.airtable.interfaces.layout.elements.button.renderers;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class UpdateRowButtonPageElementViewModel_HiltModules {
  private UpdateRowButtonPageElementViewModel_HiltModules() {
  }

  @dagger.Module
  public static abstract class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(UpdateRowButtonPageElementViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(UpdateRowButtonPageElementViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(UpdateRowButtonPageElementViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      return true;
    }
  }
}
