/*
 * Adds RowActivityScreenViewModel to Hilt's view-model maps. The two modules use the same class
 * key: BindsModule maps it to the view-model binding and KeyModule maps it to a constant true.
 */
package com.telsavik.airtable.rowactivity;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class RowActivityScreenViewModel_HiltModules {
  private RowActivityScreenViewModel_HiltModules() {
  }

  @dagger.Module
  public static abstract class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(RowActivityScreenViewModel.class)
    public abstract ViewModel binds(RowActivityScreenViewModel vm);
  }

  /**
   * Its provide() is static and always returns true, so the entry's key is its only varying part.
   */
  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(RowActivityScreenViewModel.class)
    public static boolean provide() {
      return true;
    }
  }
}
