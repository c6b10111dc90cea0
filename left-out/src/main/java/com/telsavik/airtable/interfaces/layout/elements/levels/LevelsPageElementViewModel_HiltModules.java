/*
 * Contributes LevelsPageElementViewModel to two Dagger multibound maps keyed lazily by its class.
 * BindsModule adds the view model itself as a ViewModel entry, and KeyModule adds a constant true
 * under the same key, so the key set alone records that the class is bound.
 */
package com.telsavik.airtable.interfaces.layout.elements.levels;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class LevelsPageElementViewModel_HiltModules {
  private LevelsPageElementViewModel_HiltModules() {
  }

  @dagger.Module
  public static abstract class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(LevelsPageElementViewModel.class)
    public abstract ViewModel binds(LevelsPageElementViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(LevelsPageElementViewModel.class)
    public static boolean provide() {
      return true;
    }
  }
}
