/*
 * Registers LevelsPageElementVersionSwitcherViewModel with Hilt through two Dagger modules that
 * use the same lazy class key. BindsModule puts the view model into Hilt's view model map, and
 * KeyModule puts true under that key into the key set.
 */
package com.telsavik.airtable.interfaces.layout.elements.levels;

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
public final class LevelsPageElementVersionSwitcherViewModel_HiltModules {
  private LevelsPageElementVersionSwitcherViewModel_HiltModules() {
  }

  @Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(LevelsPageElementVersionSwitcherViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(LevelsPageElementVersionSwitcherViewModel vm);
  }

  @Module
  public static final class KeyModule {
    private KeyModule() {
    }

    /**
     * Only the presence of the key matters here; the value is always true.
     */
    @Provides
    @IntoMap
    @LazyClassKey(LevelsPageElementVersionSwitcherViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      return true;
    }
  }
}
