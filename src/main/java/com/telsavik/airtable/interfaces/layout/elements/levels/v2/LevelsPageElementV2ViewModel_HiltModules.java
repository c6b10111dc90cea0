/*
 * Registers LevelsPageElementV2ViewModel with Hilt's view model maps through two Dagger modules
 * keyed by the class. BindsModule adds the view model binding to the ViewModel map, and KeyModule
 * adds an entry to the key set that lists which view model classes can be injected.
 */
package com.telsavik.airtable.interfaces.layout.elements.levels.v2;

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
    "cast"
})
public final class LevelsPageElementV2ViewModel_HiltModules {
  // The outer class only groups the two modules and is never instantiated.
  private LevelsPageElementV2ViewModel_HiltModules() {
  }

  @Module
  public static abstract class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(LevelsPageElementV2ViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(LevelsPageElementV2ViewModel vm);
  }

  @Module
  public static final class KeyModule {
    private KeyModule() {
    }

    /**
     * The value is always true; only the presence of the key matters.
     */
    @Provides
    @IntoMap
    @LazyClassKey(LevelsPageElementV2ViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      return true;
    }
  }
}
