/*
 * Registers ApplicationColorPickerViewModel with Hilt's view-model lookup through two modules.
 * BindsModule maps the class key to the view model itself as a ViewModel, and KeyModule adds the
 * same class key to the key set with the value true.
 */
package com.telsavik.airtable.component.view.applicationcolorpicker;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class ApplicationColorPickerViewModel_HiltModules {
  /**
   * The private constructor blocks instances, so the outer class only groups the two modules.
   */
  private ApplicationColorPickerViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(ApplicationColorPickerViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(ApplicationColorPickerViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(ApplicationColorPickerViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      return true;
    }
  }
}
