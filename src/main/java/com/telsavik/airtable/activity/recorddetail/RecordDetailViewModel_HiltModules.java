/*
 * Registers RecordDetailViewModel in Hilt's view model maps under its class key. KeyModule adds
 * the class to the key set, and BindsModule maps the same key to the injected instance, upcast to
 * ViewModel.
 */
package com.telsavik.airtable.activity.recorddetail;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class RecordDetailViewModel_HiltModules {
  /**
   * The private constructor keeps the outer class from being instantiated; only the nested modules
   * are used.
   */
  private RecordDetailViewModel_HiltModules() {
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(RecordDetailViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      // The constant true is only a presence marker; the LazyClassKey is what the key set records.
      return true;
    }
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(RecordDetailViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(RecordDetailViewModel vm);
  }
}
