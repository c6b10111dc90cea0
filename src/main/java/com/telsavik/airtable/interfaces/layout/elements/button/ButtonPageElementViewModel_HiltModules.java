/*
 * Registers ButtonPageElementViewModel with Hilt's view model multibindings through two Dagger
 * modules keyed by the same class.
 */
package com.telsavik.airtable.interfaces.layout.elements.button;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

/**
 * This class contains metadata that tells Hilt how to construct {@link ButtonPageElementViewModel}.
 */
public final class ButtonPageElementViewModel_HiltModules {
  private ButtonPageElementViewModel_HiltModules() {}

  @Module
  public abstract static class BindsModule {
    private BindsModule() {}

    @Binds
    @LazyClassKey(ButtonPageElementViewModel.class)
    @IntoMap
    @HiltViewModelMap
    public abstract ViewModel binds(ButtonPageElementViewModel hiltViewModel);
  }

  @Module
  public static final class KeyModule {
    private KeyModule() {}

    @Provides
    @IntoMap
    @LazyClassKey(ButtonPageElementViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      return true;
    }
  }
}
