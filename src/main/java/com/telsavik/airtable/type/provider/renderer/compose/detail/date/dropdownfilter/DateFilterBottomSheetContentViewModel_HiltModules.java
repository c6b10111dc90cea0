/*
 * Registers DateFilterBottomSheetContentViewModel with Hilt's view-model map through two modules.
 * BindsModule maps the class key to the view model itself, and KeyModule adds the same key with
 * the value true to the key set.
 */
package com.telsavik.airtable.type.provider.renderer.compose.detail.date.dropdownfilter;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class DateFilterBottomSheetContentViewModel_HiltModules {
  /**
   * Private constructor; the class only groups the two nested modules.
   */
  private DateFilterBottomSheetContentViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(DateFilterBottomSheetContentViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(DateFilterBottomSheetContentViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(DateFilterBottomSheetContentViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      return true;
    }
  }
}
