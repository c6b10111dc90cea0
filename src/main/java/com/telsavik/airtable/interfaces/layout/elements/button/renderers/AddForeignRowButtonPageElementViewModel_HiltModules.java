/*
 * Registers AddForeignRowButtonPageElementViewModel with Hilt's view model multibindings through
 * two Dagger modules that share one class key.
 */
package com.telsavik.airtable.interfaces.layout.elements.button.renderers;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

/**
 * This class contains metadata that tells Hilt how to construct {@link AddForeignRowButtonPageElementViewModel}.
 */
public final class AddForeignRowButtonPageElementViewModel_HiltModules {
  private AddForeignRowButtonPageElementViewModel_HiltModules() {}

  @Module
  public abstract static class BindsModule {
    private BindsModule() {}

    @Binds
    @LazyClassKey(AddForeignRowButtonPageElementViewModel.class)
    @IntoMap
    @HiltViewModelMap
    public abstract ViewModel binds(AddForeignRowButtonPageElementViewModel hiltViewModel);
  }

  @Module
  public static final class KeyModule {
    private KeyModule() {}

    @Provides
    @IntoMap
    @LazyClassKey(AddForeignRowButtonPageElementViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      return true;
    }
  }
}
