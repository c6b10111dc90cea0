/*
 * Registers EditMultiLineTextViewModel with Hilt's ViewModel map. BindsModule binds the ViewModel
 * under its class key, and KeyModule adds that same key to the key set.
 */
package com.telsavik.airtable.activity.recorddetail.activities;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class EditMultiLineTextViewModel_HiltModules {
  private EditMultiLineTextViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * Abstract and never called; the annotations alone expose the ViewModel as a ViewModel in the
     * map.
     */
    @Binds
    @IntoMap
    @LazyClassKey(EditMultiLineTextViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(EditMultiLineTextViewModel input);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    /**
     * The value true only marks membership; the key carries the meaning.
     */
    @Provides
    @IntoMap
    @LazyClassKey(EditMultiLineTextViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      return true;
    }
  }
}
