/*
 * Registers LevelsPageElementV1ViewModel with Hilt through two Dagger modules keyed by the same
 * lazy class key. BindsModule maps the key to the view model, and KeyModule marks the key as
 * present with true.
 */
package com.telsavik.airtable.interfaces.layout.elements.levels.v1;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast",
    "deprecation"
})
public final class LevelsPageElementV1ViewModel_HiltModules {
  private LevelsPageElementV1ViewModel_HiltModules() {
  }

  @Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * Binds the view model to the ViewModel type, so the map holds it under its class key.
     */
    @Binds
    @IntoMap
    @LazyClassKey(LevelsPageElementV1ViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(LevelsPageElementV1ViewModel vm);
  }

  @Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(LevelsPageElementV1ViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      return true;
    }
  }
}
